/*
 * Returns the hosting activity's default view model factory for the home fragment. requireActivity
 * throws if the fragment is detached when invoked.
 */
package app.feed3

import androidx.lifecycle.ViewModelProvider
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

class HomeViewModelFactoryProvider(private val fragment: HomeFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
