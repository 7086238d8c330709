/*
 * Hands HomeFragment the activity's ViewModel pieces as an untyped Function0, so the caller must
 * cast the result to the type its mode selects.
 */
package app.feed3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

/**
 * Modes 0 and 2 give the activity's ViewModelStore, any other mode its default CreationExtras.
 */
class ActivityStoreProvider(private val mode: Int, private val homeFragment: HomeFragment) : Function0<Any> {
    override operator fun invoke(): Any {
        when (mode) {
            0,
            2 -> {
                // requireActivity throws while the fragment is detached, so invoke only while
                // HomeFragment has an activity.
                return homeFragment.requireActivity().viewModelStore
            }
            else -> {
                return homeFragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
