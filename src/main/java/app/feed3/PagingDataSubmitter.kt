package app.feed3

import androidx.paging.PagingData
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class PagingDataSubmitter(private val feedFragment: FeedFragment) {
    suspend fun invoke(pagingData: PagingData<FeedItem>) {
        // The paging data stays live while it is shown, so it is handed on in the view's lifecycle,
        // and the refresh spinner is cleared when it is submitted.
        feedFragment.feedAdapter.submitData(feedFragment.viewLifecycleOwner.lifecycle, pagingData)
        feedFragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
