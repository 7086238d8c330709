package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AdsPagerLoader(feedFragment: FeedFragment, categoryId: Int?, refresh: Boolean) {
    // collectLatest cancels an unfinished collector whenever a newer page sequence arrives.
    feedPagingSequence(feedFragment.feedViewModel.value.repository, categoryId, refresh).collectLatest(refreshCollector(feedFragment))
}
