/*
 * Holds one news item's fields as an immutable data class; property names are snake_case and none
 * of the seventeen properties is nullable.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class NewsDto(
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
    val tag: String,
    val status: String,
    val is_featured: Boolean,
    val views: Int,
    val likes: Int,
    val created_at: String,
    val updated_at: String
)
