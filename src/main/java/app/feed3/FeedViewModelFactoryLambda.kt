/*
 * Supplies the hosting activity's default view model factory. requireActivity throws if the
 * fragment is not attached when this is called.
 */
package app.feed3

import androidx.lifecycle.ViewModelProvider
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class FeedViewModelFactoryLambda(private val feedFragment: FeedFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return feedFragment.requireActivity().defaultViewModelProviderFactory
    }
}
