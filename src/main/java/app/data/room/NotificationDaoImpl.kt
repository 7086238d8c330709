/*
 * Implements notification storage on Room in the same pattern as BookmarkDaoImpl. Inserts go
 * through DaoOperation opcode 1, and deletes go by entity through deleteAdapter or by string id.
 * It also offers a flow over AllNotificationsQuery and a prune that keeps only the newest rows.
 * Every write runs not read-only inside a transaction.
 */
package app.data.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.room.tracker.AllNotificationsQuery
import com.ralnevo.Shortsnews.data.local.dao.NotificationDao
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

// Room's implementation of NotificationDao; every write runs in a write transaction of database.
class NotificationDaoImpl(database: RoomDatabase) : NotificationDao(database) {

    val insertAdapter: EntityInsertAdapter<Any?> = BookmarkNotificationInsertAdapter(1)

    val deleteAdapter: EntityDeleteOrUpdateAdapter<Any?> = BookmarkNotificationDeleteAdapter(1)

    override suspend fun insertNotification(notification: NotificationEntity) {
        performSuspending(database, false, true, DaoOperation(1, this, notification))
    }

    override suspend fun deleteNotification(notification: NotificationEntity) {
        performSuspending(database, false, true) { _connection ->
            deleteAdapter.handle(_connection, notification)
        }
    }

    override suspend fun deleteNotificationById(id: String) {
        // The string id and selector 0 go to StringArgumentFunction inside the write transaction.
        performSuspending(database, false, true, StringArgumentFunction(id, 0))
    }

    // AllNotificationsQuery kind 2 reads the rows newest first; the flow re-runs it on every change.
    override fun getAllNotifications(): Flow<List<NotificationEntity>> =
        createFlow(database, false, arrayOf("notifications"), AllNotificationsQuery(2))

    override suspend fun keepLatestNotifications(limit: Int) {
        // Keeps the limit newest rows by savedAt and deletes the rest. With 12 rows and limit 10,
        // the two oldest go. A limit of 0 deletes every row, and a negative limit means no limit
        // in SQLite, so nothing is deleted.
        val _sql: String = "DELETE FROM notifications WHERE id NOT IN (SELECT id FROM notifications ORDER BY savedAt DESC LIMIT ?)"
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters count from 1, so this binds the single placeholder.
                _stmt.bindLong(1, limit.toLong())
                // One step runs the DELETE, which returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
