/*
 * Holds page-position counters for a list response as non-null Ints.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class Pagination(
    val total: Int,
    val count: Int,
    val per_page: Int,
    val current_page: Int,
    val total_pages: Int
)
