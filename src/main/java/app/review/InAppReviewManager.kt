package app.review

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * The "review_prefs" file (opens, days used, last review) that MyApp opens at start, and the wait
 * for the review flow's tasks.
 */
object InAppReviewManager {
    lateinit var prefs: SharedPreferences

    suspend fun awaitTask(task: Task<*>): Any? = task.await()
}
