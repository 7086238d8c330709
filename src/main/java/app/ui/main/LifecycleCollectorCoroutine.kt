/*
 * Runs collectSharedState each time the activity reaches STARTED and cancels it when the activity
 * stops.
 */
package app.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.MainActivity

internal suspend fun collectWhileStarted(activity: MainActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSharedState(activity)
    }
}
