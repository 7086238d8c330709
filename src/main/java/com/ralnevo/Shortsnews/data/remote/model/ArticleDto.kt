package com.ralnevo.Shortsnews.data.remote.model

/** An article of the home list. */
data class ArticleDto(
    val id: Int,
    val title: String,
    val url: String
)
