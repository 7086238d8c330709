/*
 * Lets ListAdapter diff StoryDto lists: items match by id, and a matched item is rebound only when
 * equals reports a change.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.remote.model.StoryDto

class StoryDiffCallback : DiffUtil.ItemCallback<StoryDto>() {

    override fun areItemsTheSame(oldItem: StoryDto, newItem: StoryDto) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StoryDto, newItem: StoryDto) =
        oldItem == newItem
}
