/*
 * Supplies the hosting activity's default view model factory to the home fragment. requireActivity
 * throws if the fragment is not attached at call time.
 */
package app.feed3

import androidx.lifecycle.ViewModelProvider
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

class HomeViewModelFactoryLambda(private val fragment: HomeFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
