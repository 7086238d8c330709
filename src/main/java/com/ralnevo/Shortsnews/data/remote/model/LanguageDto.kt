/*
 * Plain data holder for one language, including a flag for right-to-left text.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class LanguageDto(
    val id: Int,
    val code: String,
    val name: String,
    val image: String,
    val isRtl: Boolean,
    val created_at: String,
    val updated_at: String
)
