package com.ralnevo.Shortsnews.ui.fragment

import androidx.navigation.NavDirections
import app.feed3.CategoryToFeedDirections

/** Directions from the category list; the feed opens on the category (CategoryToFeedDirections). */
class CategoryFragmentDirections private constructor() {
    companion object {
        fun actionCategoryToFeed(categoryId: Int, isFeatured: Boolean, categoryName: String): NavDirections =
            CategoryToFeedDirections(categoryId, "home")
    }
}
