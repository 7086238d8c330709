/*
 * Saves one notification entity from a coroutine: when invoked, it hands the repository's DAO,
 * that DAO's database and the entity to Room's suspending helper as a DaoOperation of kind 1. The
 * scope argument is unused.
 */
package app.ads

import androidx.room.util.performSuspending
import app.data.room.DaoOperation
import app.feed.NotificationRepository
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import kotlinx.coroutines.CoroutineScope

class NotificationSaveJob(
    val repository: NotificationRepository,
    val entity: NotificationEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.dao
        // Insert the entity inside a write transaction of the notification database.
        performSuspending(dao.database, false, true, DaoOperation(1, dao, entity))
    }
}
