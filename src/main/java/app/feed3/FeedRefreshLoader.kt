package app.feed3

import androidx.paging.PagingData
import app.feed.NewsRepository
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadFeedPages(feedFragment: FeedFragment, categoryId: Int?, isFeatured: Boolean) {
    // collectLatest cancels an unfinished collector whenever a newer page sequence arrives.
    feedPagingSequence(feedFragment.feedViewModel.repository, categoryId, isFeatured).collectLatest(PagingDataSubmitter(feedFragment)::invoke)
}

/** The feed's pages of one category, or of the featured or latest news, with the ad slots. */
fun feedPagingSequence(repository: NewsRepository, categoryId: Int?, isFeatured: Boolean): Flow<PagingData<FeedItem>> =
    flow { app.feed.AdsPagerLoader(repository, categoryId, isFeatured).load(this) }
