/*
 * Holds a poll row's binding; that binding's root becomes the row view.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import databinding.PollItemBinding

class PollViewHolder(val binding: PollItemBinding) : RecyclerView.ViewHolder(binding.root)
