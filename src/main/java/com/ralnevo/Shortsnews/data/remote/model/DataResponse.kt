/*
 * Generic wrapper pairing a status flag and message with a list of T.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class DataResponse<T>(
    var status: Boolean,
    val message: String,
    val data: List<T>
)
