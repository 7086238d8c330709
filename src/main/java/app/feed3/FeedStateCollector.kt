/*
 * Reruns the feed load each time the ads view model's ads state emits, cancelling any load still
 * running for the previous state.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAdsState(feedFragment: FeedFragment) {
    feedFragment.adsViewModel.adsState.collectLatest { LoadFeedCoroutine(feedFragment, null).invoke(it, null) }
}
