package app.feed

import com.ralnevo.Shortsnews.data.local.dao.BookmarkDao
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity

/** Saved stories (bookmarks). */
class BookmarkRepository(val dao: BookmarkDao) {

    /** Every bookmark, newest first, again on each change. */
    fun getBookmarks() = dao.getAllBookmarks()

    suspend fun insertBookmark(bookmark: BookmarkEntity) = dao.insertBookmark(bookmark)

    suspend fun deleteBookmark(newsId: Int) = dao.deleteBookmarkById(newsId)
}
