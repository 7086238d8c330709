package com.ralnevo.Shortsnews.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ralnevo.Shortsnews.data.local.dao.BookmarkDao
import com.ralnevo.Shortsnews.data.local.dao.NotificationDao
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

/**
 * The app's one database; Room builds AppDatabase_Impl. The last instance built is kept, so that
 * com.ralnevo.Shortsnews.data.local.AppDatabase.getInstance hands out the one the app uses.
 */
@Database(entities = [BookmarkEntity::class, NotificationEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    init {
        instance = this
    }

    abstract fun bookmarkDao(): BookmarkDao

    // The page repository's name for the bookmark DAO.
    fun cacheDao(): BookmarkDao = bookmarkDao()

    abstract fun notificationDao(): NotificationDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null
            private set
    }
}
