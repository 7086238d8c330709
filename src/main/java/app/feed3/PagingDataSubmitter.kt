package app.feed3

import androidx.paging.PagingData
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class PagingDataSubmitter(private val feedFragment: FeedFragment) {
    suspend fun invoke(pagingData: PagingData<FeedItem>) {
        feedFragment.feedAdapter.submitData(pagingData)
        // The refresh spinner is cleared only after submitData returns.
        feedFragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
