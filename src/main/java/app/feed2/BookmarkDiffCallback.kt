package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity

/*
 * DiffUtil callback for bookmarks: items match by news id,
 * contents match by equality.
 */
class BookmarkDiffCallback : DiffUtil.ItemCallback<BookmarkEntity>() {

    /**
     * Same news_id means the same row, so an edited bookmark counts as a change rather than a
     * removal plus an insert.
     */
    override fun areItemsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
        return oldItem.news_id == newItem.news_id
    }

    /**
     * Relies on BookmarkEntity equality.
     */
    override fun areContentsTheSame(oldItem: BookmarkEntity, newItem: BookmarkEntity): Boolean {
        return oldItem == newItem
    }
}
