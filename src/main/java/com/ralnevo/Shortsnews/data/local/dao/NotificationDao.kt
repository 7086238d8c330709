package com.ralnevo.Shortsnews.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

// Implemented by app.data.room.NotificationDaoImpl; database is the one the DAO runs on.
@Dao
abstract class NotificationDao(val database: RoomDatabase) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNotification(notification: NotificationEntity)

    @Delete
    abstract suspend fun deleteNotification(notification: NotificationEntity)

    @Query("DELETE FROM notifications WHERE id = ?")
    abstract suspend fun deleteNotificationById(id: String)

    // Newest notification first.
    @Query("SELECT * FROM notifications ORDER BY savedAt DESC")
    abstract fun getAllNotifications(): Flow<List<NotificationEntity>>

    // Keeps the newest rows by savedAt and deletes the rest.
    @Query("DELETE FROM notifications WHERE id NOT IN (SELECT id FROM notifications ORDER BY savedAt DESC LIMIT :limit)")
    abstract suspend fun keepLatestNotifications(limit: Int)
}
