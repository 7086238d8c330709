package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralnevo.Shortsnews.data.local.db.AppDatabase_Impl

object DatabaseMigrations {

    // Version 2 adds the notifications table; bookmarks are kept as they are.
    val migration: Migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(AppDatabase_Impl.CREATE_NOTIFICATIONS)
        }
    }
}
