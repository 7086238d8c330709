/*
 * Stores bookmarked articles as Room rows in the bookmarks table. Rows are keyed by news_id, so
 * each article has at most one bookmark, and each row can be shown in a feed as a FeedItem.
 */
package com.ralnevo.Shortsnews.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralnevo.Shortsnews.data.interfaces.FeedItem

@Entity(tableName = "bookmarks")
data class BookmarkEntity(

    @PrimaryKey
    val news_id: Int,

    val language_id: Int,
    val category_id: Int,
    val user_id: Int,

    val title: String,
    val content: String,
    val category: String,
    val image: String,
    val source: String,
    val url: String,
    val tag: String?,

    val status: String,
    val is_featured: Boolean,
    val views: Int,
    val likes: Int,

    val publishAt: String,

    val bookmarkedAt: Long = System.currentTimeMillis()

):FeedItem{
    /**
     * Type 1 marks a bookmark row, while NewsEntity returns 0.
     */
    override fun getType(): Int = 1
}
