/*
 * Holds a slider row's binding and the SliderAdapter whose click callback it reads.
 */
package app.feed2

import androidx.recyclerview.widget.RecyclerView
import databinding.CategoryItemBinding

class SliderViewHolder(val adapter: SliderAdapter, val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
