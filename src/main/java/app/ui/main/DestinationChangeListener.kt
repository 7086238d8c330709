/*
 * Acts as a one-shot listener: on the first destination change it unregisters itself and then
 * navigates once according to mode. A "news" mode with a real id opens the news screen, "normal"
 * opens headline news, and anything else does nothing.
 */
package app.ui.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.MainActivity

class DestinationChangeListener(
    private val activity: MainActivity,
    private val mode: String,
    private val newsId: Int,
    private val source: String,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?,
    ) {
        // Unregistering first stops the navigate below, which changes destination again, from
        // calling this listener back in a loop.
        activity.navController.removeOnDestinationChangedListener(this)
        // A newsId of -1 means there is no article, so "news" mode with -1 does nothing.
        if (mode == "news" && newsId != -1) {
            activity.navController.navigate(R.id.news, Bundle().apply {
                putInt("categoryId", -1)
                putBoolean("isFeatured", false)
                putInt("newsId", newsId)
                putString("from", source)
            })
        } else if (mode == "normal") {
            activity.navController.navigate(R.id.headlineNews)
        }
    }
}
