/*
 * Matches Pages rows by id and treats a row as unchanged only when the old and new objects are
 * equal.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil
import com.ralnevo.Shortsnews.data.remote.model.Pages

class PagesDiffCallback : DiffUtil.ItemCallback<Pages>() {
    override fun areItemsTheSame(oldItem: Pages, newItem: Pages): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Pages, newItem: Pages): Boolean {
        return oldItem == newItem
    }
}
