/*
 * Pairs a category row's binding with its CategoryAdapter.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import bindings.CategoryItemBinding

class CategoryViewHolder(val adapter: CategoryAdapter, val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root)
