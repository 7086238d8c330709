/*
 * Generic response wrapper holding a status, a message and a payload, all nullable.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class BaseResponse<T>(
    val status: Boolean?,
    val message: String?,
    val data: T?
)
