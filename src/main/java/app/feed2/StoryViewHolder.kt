/*
 * Holds a story row's binding, through which StoryAdapter sets thumbnail, loader and click.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import databinding.StoryItemBinding

class StoryViewHolder(val binding: StoryItemBinding) : RecyclerView.ViewHolder(binding.root)
