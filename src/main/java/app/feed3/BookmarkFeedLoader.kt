/*
 * Shows the user's bookmarks as a feed. Each list the bookmark view model's paging flow emits is
 * mapped to news entities flagged as bookmarked. createPagingData wraps that list into one static
 * page, which is submitted to the fragment's feed adapter.
 */
package app.feed3

import androidx.paging.PagingData
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * collectLatest cancels the handling of an older bookmark list when a newer one arrives. A
 * publishAt that does not parse as yyyy-MM-dd HH:mm:ss becomes 0L, while createdAt keeps the raw
 * string.
 */
internal suspend fun loadBookmarkFeed(feedFragment: FeedFragment, refresh: Boolean, query: String, categoryId: Int?) {
    feedFragment.bookmarkViewModel.pagingFlow().collectLatest { bookmarks ->
        val items = bookmarks.map { bookmark ->
            NewsEntity(
                id = bookmark.news_id,
                language_id = bookmark.language_id,
                category_id = bookmark.category_id,
                user_id = bookmark.user_id,
                title = bookmark.title,
                content = bookmark.content,
                category = bookmark.category,
                image = bookmark.image,
                source = bookmark.source,
                url = bookmark.url,
                tag = bookmark.tag,
                status = bookmark.status,
                is_featured = bookmark.is_featured,
                views = bookmark.views,
                likes = bookmark.likes,
                publishAt = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(bookmark.publishAt)!!.time }.getOrDefault(0L),
                createdAt = bookmark.publishAt,
                isBookmark = true
            )
        }
        val pagingData = createPagingData(items, refresh, query, feedFragment.items)
        feedFragment.feedAdapter.submitData(pagingData)
        // When a category id is given, it is used directly as the adapter position to scroll to.
        categoryId?.let { feedFragment.scrollToPosition(it) }
        // The view binding must still be set here, or the non-null assertion throws.
        feedFragment.binding!!.swipeRefresh.isRefreshing = false
    }
}

/** The given stories as one page of the feed. */
fun createPagingData(items: List<NewsEntity>, refresh: Boolean, query: String, existingItems: List<Any>): PagingData<FeedItem> =
    PagingData.from(items)
