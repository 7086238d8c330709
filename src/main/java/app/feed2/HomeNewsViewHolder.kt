package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding

class HomeNewsViewHolder(val adapter: HomeNewsAdapter, val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
