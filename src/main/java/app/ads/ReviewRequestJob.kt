/*
 * Runs an in-app review from a coroutine: it awaits two tasks from the review manager in turn,
 * passing the activity and the first task's ReviewFlowInfo result to the second, and then resets
 * the stored usage counters.
 */
package app.ads

import android.app.Activity
import app.review.InAppReviewManager
import app.review.model.ReviewFlowInfo
import com.google.android.gms.common.internal.t_2
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashSet

class ReviewRequestJob(
    val reviewManager: t_2,
    val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val requestTask = reviewManager.g()
            val reviewInfo = InAppReviewManager.awaitTask(requestTask) as ReviewFlowInfo
            val launchTask = reviewManager.c(activity, reviewInfo)
            InAppReviewManager.awaitTask(launchTask)
            // Reset the usage counters once the review flow has finished.
            val editor = InAppReviewManager.prefs.edit()
            editor.putLong("last_reviewed", System.currentTimeMillis()).putInt("app_open_count", 0)
                .putStringSet("days_used_set", LinkedHashSet<String>())
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
