/*
 * Room row for a stored notification, keyed by its string id, that also serves as a feed item.
 */
package com.ralnevo.Shortsnews.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralnevo.Shortsnews.data.interfaces.FeedItem

@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    val language_id: Int?,
    val category_id: Int?,

    val title: String,
    val content: String,
    val category: String?,
    val image: String?,
    val source: String?,
    val url: String?,
    val type: String,
    val isRead: Boolean = false,

    val publishAt: String?,

    val savedAt: Long = System.currentTimeMillis()
) : FeedItem {
    /**
     * Returns the fixed type code 2 for every notification; isRead defaults to false and savedAt
     * to the time the object is built.
     */
    override fun getType(): Int =
        2
}
