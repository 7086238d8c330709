package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNewsBinding

class NewsViewHolder2(val adapter: NewsAdapter2, val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)
