package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity

/*
 * DiffUtil callback for feed items: only news entities with the same id
 * count as the same item.
 */
class FeedDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    /**
     * Anything other than a pair of news entities is never the same item, even compared with
     * itself. DiffUtil therefore removes and reinserts such items on every update.
     */
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem is NewsEntity &&
                newItem is NewsEntity &&
                oldItem.id == newItem.id
    }

    /**
     * DiffUtil only calls this for pairs that passed areItemsTheSame, so in practice for news
     * entities with equal ids.
     */
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
     return oldItem == newItem
    }
}
