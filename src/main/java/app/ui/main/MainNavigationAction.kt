/*
 * Holds the three exits offered from the main screen: navigate up (kind 0), open the app's store
 * page (kind 1), or close the app.
 */
package app.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.ralnevo.Shortsnews.ui.MainActivity

class MainNavigationAction(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
        0 -> {
            activity.navController.navigateUp()
        }

        1 -> {
            // With no store app installed nothing opens, and the app stays where it is.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            } catch (e: ActivityNotFoundException) {
            }
        }

        else -> {
            // Kind 2, and any other kind, finishes this activity and every activity below it in
            // the same task.
            activity.finishAffinity()
        }

        }
    }
}
