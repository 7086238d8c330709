/*
 * Toggles a story's bookmark from its feed row. The database write runs in a coroutine on the IO
 * dispatcher, while the adapter's saved-id set changes at once, so the icon updates without
 * waiting for the write.
 */
package app.feed2

import android.view.View
import com.ralnevo.Shortsnews.data.local.AppDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The bookmark icon of a feed row: saves the story, or removes it when it is saved. */
class BookmarkClickListener(
    private val adapter: NewsFeedAdapter,
    private val news: NewsEntity,
    private val isSaved: Boolean
) : View.OnClickListener {
    /**
     * isSaved is fixed when the listener is created, so the row needs a new listener for the next
     * tap to flip the state back.
     */
    override fun onClick(view: View) {
        val dao = AppDatabase.getInstance(view.context).bookmarkDao()
        CoroutineScope(Dispatchers.IO).launch {
            if (isSaved) dao.deleteBookmarkById(news.id)
            else with(news) {
                dao.insertBookmark(BookmarkEntity(id, language_id, category_id, user_id, title, content, category,
                    image, source, url, tag, status, is_featured, views, likes, createdAt))
            }
        }
        adapter.savedIds = if (isSaved) adapter.savedIds - news.id else adapter.savedIds + news.id
        adapter.notifyDataSetChanged()
    }
}
