/*
 * Turns each bookmark list into the set of saved news ids on the feed adapter, then redraws all
 * rows to match.
 */
package app.feed3

import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class BookmarkSyncCollector(private val feedFragment: FeedFragment) {
    suspend fun invoke(bookmarks: List<BookmarkEntity>) {
        feedFragment.feedAdapter.savedIds = bookmarks.map { it.news_id }.toSet()
        feedFragment.feedAdapter.notifyDataSetChanged()
    }
}
