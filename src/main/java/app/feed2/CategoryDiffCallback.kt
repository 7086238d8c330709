package app.feed2

import androidx.recyclerview.widget.DiffUtil

import com.ralnevo.Shortsnews.data.remote.model.CategoryDto

/*
 * DiffUtil callback for categories: items match by id,
 * contents match by equality.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryDto>() {

    /**
     * Same id means the same row; a renamed category counts as a change, not a new item.
     */
    override fun areItemsTheSame(oldItem: CategoryDto, newItem: CategoryDto): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Relies on CategoryDto equality.
     */
    override fun areContentsTheSame(oldItem: CategoryDto, newItem: CategoryDto): Boolean {
        return oldItem == newItem
    }
}
