package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding

class NewsViewHolder2(val adapter: NewsAdapter2, val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
