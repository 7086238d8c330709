package com.ralnevo.Shortsnews.ui.fragment

import androidx.navigation.NavDirections
import app.feed3.BookmarkToFeedDirections

/** Directions from the bookmarks; the feed opens at the story, from "bookmark" (BookmarkToFeedDirections). */
class BookmarkFragmentDirections private constructor() {
    companion object {
        fun actionBookmarksToFeed(categoryId: Int, newsId: Int, from: String, isFeatured: Boolean): NavDirections =
            BookmarkToFeedDirections(newsId)
    }
}
