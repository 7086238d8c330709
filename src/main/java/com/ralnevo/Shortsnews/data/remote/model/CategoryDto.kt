/*
 * Category record in the remote model, with a language id, a status flag and timestamps kept as
 * strings.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class CategoryDto(
    val id: Int,
    val name: String,
    val code: String,
    val image: String,
    val language_id: Int,
    val status: Boolean,
    val created_at: String,
    val updated_at: String
)
