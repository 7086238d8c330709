/*
 * Supplies the hosting activity's default ViewModel factory as a no-argument function.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class FeedFactoryLambda(private val fragment: FeedFragment) : () -> Any {
    override fun invoke(): Any {
                // requireActivity throws when the fragment is not attached to an activity.
                return this.fragment.requireActivity().defaultViewModelProviderFactory
            }
}
