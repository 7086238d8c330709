/*
 * Stores one news article per id as a Room row in the news table, usable in a feed as a FeedItem.
 * Here publishAt is a Long, and isBookmark is false unless passed.
 */
package com.ralnevo.Shortsnews.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralnevo.Shortsnews.data.interfaces.FeedItem

@Entity(tableName = "news")
data class NewsEntity(

    @PrimaryKey
    val id: Int,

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

    val publishAt: Long,

    val createdAt: String,

    val isBookmark: Boolean = false,

):FeedItem{
    /**
     * Type 0 lets feed code tell news rows apart from bookmark rows, which return 1.
     */
    override fun getType(): Int = 0
}
