/*
 * Gives the feed screen an argument-free NavDirections that fires the global bookmarks action.
 */
package com.ralnevo.Shortsnews.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnevo.Shortsnews.R

class FeedFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBookmarks(): NavDirections = ActionOnlyNavDirections(R.id.action_global_bookmarks)
    }
}
