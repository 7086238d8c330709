package app.feed3

import app.news.ui.PageViewModel
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest

class BookmarksLauncher(private val feedFragment: FeedFragment) {
    suspend fun run() {
        val flow = (feedFragment.sharedViewModel as PageViewModel).bookmarks
        // collectLatest cancels an unfinished sync when a newer bookmark list arrives.
        flow.collectLatest(BookmarkSyncCollector(feedFragment)::invoke)
    }
}
