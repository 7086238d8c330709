/*
 * Shows saved news notifications as a feed. A Room flow watches the notifications table and reruns
 * the all-notifications query whenever that table changes. Each result is turned into
 * non-bookmarked news entities, wrapped as one page and submitted to the fragment's feed adapter.
 * The fragment may then scroll, and the refresh spinner is cleared.
 */
package app.feed3

import androidx.room.coroutines.createFlow
import app.room.tracker.AllNotificationsQuery
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadNotificationFeed(feedFragment: FeedFragment, refresh: Boolean, query: String, categoryId: Int?) {
    // collectLatest drops the handling of an older result when a newer one arrives. Only
    // notifications of type "news" whose id parses as an int after the prefix survive: "news_42"
    // becomes story 42, and "news_abc" is dropped. Absent optional fields default to 0 or an empty
    // string, and savedAt is used as the publish time.
    createFlow(
        feedFragment.notificationViewModel.repository.notificationDao.database,
        false,
        arrayOf("notifications"),
        AllNotificationsQuery(2)
    ).collectLatest { notifications ->
        val pagingData = createPagingData(
            // news notifications carry the news id behind a "news_" prefix
            items = notifications.filter { it.type == "news" }.mapNotNull { notification ->
                notification.id.removePrefix("news_").toIntOrNull()?.let { newsId ->
                    NewsEntity(
                        id = newsId,
                        language_id = notification.language_id ?: 0,
                        category_id = notification.category_id ?: 0,
                        user_id = 0,
                        title = notification.title,
                        content = notification.content,
                        category = notification.category ?: "",
                        image = notification.image ?: "",
                        source = notification.source ?: "",
                        url = notification.url ?: "",
                        tag = null,
                        status = "published",
                        is_featured = false,
                        views = 0,
                        likes = 0,
                        publishAt = notification.savedAt,
                        createdAt = notification.publishAt ?: "",
                        isBookmark = false
                    )
                }
            },
            refresh = refresh,
            query = query,
            existingItems = feedFragment.items
        )
        feedFragment.feedAdapter.submitData(pagingData)
        // As with bookmarks, the category id is used as the adapter position.
        categoryId?.let { feedFragment.scrollToPosition(it) }
        feedFragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
