/*
 * Writes one notification entity through the repository's DAO inside a suspending Room write
 * transaction. On success it logs the title. Any Exception is logged and swallowed.
 */
package app.ads

import android.util.Log
import androidx.room.util.performSuspending
import app.data.room.DispatchActionFunction
import app.feed.NotificationRepository
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

internal class NotificationSaver(
    private val repository: NotificationRepository,
    private val notification: NotificationEntity
) {
    /**
     * Must be called from a coroutine. Because failures are only logged, the caller cannot tell
     * whether the row was stored.
     */
    suspend fun save() {
        try {
            val dao = repository.dao
            // Runs the insert of the notification in a write transaction
            performSuspending(dao.database, false, true, DispatchActionFunction(1, dao, notification))
            Log.d("FCM", "Notification saved to DB: ${notification.title}")
        } catch (e: Exception) {
            Log.e("FCM", "Failed to save notification: ${e.message}", e)
        }
    }
}
