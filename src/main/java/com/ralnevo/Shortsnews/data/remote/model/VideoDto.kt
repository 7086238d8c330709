package com.ralnevo.Shortsnews.data.remote.model

/** A video of the home list; file is its address. */
data class VideoDto(
    val id: Int,
    val title: String,
    val file: String
)
