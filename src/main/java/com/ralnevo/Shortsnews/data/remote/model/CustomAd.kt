/*
 * Holds the fields of one custom ad and implements FeedItem, so a feed can mix it with other items
 * and tell it apart by the kind number 4.
 */
package com.ralnevo.Shortsnews.data.remote.model

import com.ralnevo.Shortsnews.data.interfaces.FeedItem

data class CustomAd(
    val id: Int,
    val type: String,
    val title: String,
    val content: String,
    val image: String,
    val intent: String,
    val target: String,
    val status: Boolean,
    val clicks: Int,
    val impressions: Int,
    val start_time: String,
    val end_time: String,
    val created_at: String,
    val updated_at: String
) : FeedItem {
    // Feed item kind for custom ads
    override fun getType(): Int = 4
}
