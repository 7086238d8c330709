/*
 * Lets ListAdapter diff PollDto lists: items match by id, and a matched item is rebound only when
 * equals reports a change.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.remote.model.PollDto

class PollDiffCallback : DiffUtil.ItemCallback<PollDto>() {

    override fun areItemsTheSame(oldItem: PollDto, newItem: PollDto) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PollDto, newItem: PollDto) =
        oldItem == newItem
}
