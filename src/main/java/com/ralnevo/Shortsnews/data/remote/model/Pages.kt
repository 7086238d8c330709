/*
 * Holds one page record's fields immutably; created_at and updated_at stay plain Strings.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class Pages(
    val id: Int,
    val title: String,
    val content: String,
    val slug: String,
    val status: String,
    val created_at: String,
    val updated_at: String
)
