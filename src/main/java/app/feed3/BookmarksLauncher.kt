/*
 * Feeds the bookmark view model's bookmarks flow into BookmarkSyncCollector. collectLatest drops
 * an unfinished update when a newer list arrives.
 */
package app.feed3

import app.news.ui.BookmarkViewModel
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest

class BookmarksLauncher(private val feedFragment: FeedFragment) {
    suspend fun run() {
        val flow = (feedFragment.bookmarkViewModel as BookmarkViewModel).bookmarks
        flow.collectLatest(BookmarkSyncCollector(feedFragment)::invoke)
    }
}
