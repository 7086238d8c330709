/*
 * Wraps a list of T with status, message and pagination, all nullable.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class PaginatedResponse<T>(
    val status: Boolean?,
    val message: String?,
    val data: List<T>?,
    val pagination: Pagination?
)
