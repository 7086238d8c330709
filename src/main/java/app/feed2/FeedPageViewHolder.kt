package app.feed2

import androidx.recyclerview.widget.RecyclerView
import layouts.NewsItemBinding

/** A story page of the feed. */
open class FeedPageViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)
