package com.ralnevo.Shortsnews.data.remote.model

/**
 * A story on the home screen: the tap opens it by id; the row shows its image.
 */
data class StoryDto(
    val id: Int,
    val image: String
)
