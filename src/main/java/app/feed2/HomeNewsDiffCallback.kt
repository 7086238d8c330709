/*
 * Treats two NewsDto rows as the same item when their ids match, and as unchanged only when the
 * whole objects are equal.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil
import com.ralnevo.Shortsnews.data.remote.model.NewsDto

class HomeNewsDiffCallback : DiffUtil.ItemCallback<NewsDto>() {
    override fun areItemsTheSame(oldItem: NewsDto, newItem: NewsDto): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: NewsDto, newItem: NewsDto): Boolean = oldItem == newItem
}
