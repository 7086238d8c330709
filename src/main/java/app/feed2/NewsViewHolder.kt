package app.feed2

import androidx.recyclerview.widget.RecyclerView
import databinding.CategoryItemBinding

class NewsViewHolder(val adapter: NewsAdapter, val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
