/*
 * Pairs a pages row's binding with its PagesAdapter; the binding's root is the row.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.compose.CustomAdBinding

class PagesViewHolder(val adapter: PagesAdapter, val binding: CustomAdBinding) : RecyclerView.ViewHolder(binding.root)
