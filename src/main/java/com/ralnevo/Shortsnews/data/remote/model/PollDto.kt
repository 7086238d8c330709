package com.ralnevo.Shortsnews.data.remote.model

/**
 * A yes/no poll with its vote counts.
 */
data class PollDto(
    val id: Int,
    val title: String,
    val question: String,
    val image: String,
    val yes: Int,
    val no: Int
)
