/*
 * Tells ListAdapter that two notifications are the same row when their ids match, and that a row
 * is unchanged when the two are equal by equals.
 */
package app.feed2

import androidx.recyclerview.widget.DiffUtil
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

class NotificationDiffCallback :
    DiffUtil.ItemCallback<NotificationEntity>() {

    override fun areItemsTheSame(
        oldItem: NotificationEntity,
        newItem: NotificationEntity
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: NotificationEntity,
        newItem: NotificationEntity
    ): Boolean =
        oldItem == newItem
}
