package app.feed

import app.ads.NotificationSaveJob
import com.ralnevo.Shortsnews.data.local.dao.NotificationDao
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stored push notifications. */
class NotificationRepository(val dao: NotificationDao) {

    /** The DAO, under the name the notification screens read it. */
    val notificationDao: NotificationDao get() = dao

    /** Stores the notification, then drops the oldest ones past MAX_NOTIFICATIONS. */
    suspend fun saveNotificationAndEnforceLimit(notification: NotificationEntity) {
        withContext(Dispatchers.IO, NotificationSaveJob(this, notification))
        dao.keepLatestNotifications(MAX_NOTIFICATIONS)
    }

    companion object {
        const val MAX_NOTIFICATIONS: Int = 50
    }
}
