/*
 * Lets ListAdapter diff NewsDto lists: items match by id, and a matched item is rebound only when
 * equals reports a change.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.remote.model.NewsDto

class SliderDiffCallback : DiffUtil.ItemCallback<NewsDto>() {

    override fun areItemsTheSame(oldItem: NewsDto, newItem: NewsDto) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsDto, newItem: NewsDto) =
        oldItem == newItem
}
