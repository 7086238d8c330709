/*
 * Keeps the adapter so ItemClickListener can reach its onItemClick callback.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNewsBinding

class HomeNewsViewHolder(val adapter: HomeNewsAdapter, val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)
