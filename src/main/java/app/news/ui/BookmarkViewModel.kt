package app.news.ui

import androidx.lifecycle.ViewModel
import app.feed.BookmarkRepository
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import kotlinx.coroutines.flow.Flow

/** The bookmarks. */
class BookmarkViewModel(private val repository: BookmarkRepository) : ViewModel() {

    private var selectedBookmarkId: Int? = null

    /** Every bookmark, newest first, again on each change. */
    val bookmarks: Flow<List<BookmarkEntity>> = repository.getBookmarks()

    /** The same list, under the name the feed's bookmark loader reads it by. */
    fun pagingFlow(): Flow<List<BookmarkEntity>> = bookmarks

    fun clearSelectedBookmarkId() {
        selectedBookmarkId = null
    }
}
