package com.ralnevo.Shortsnews.data.local

import android.content.Context
import androidx.room.Room
import app.data.migration.DatabaseMigrations

/**
 * The database under its older name. It hands out the instance the app component built, so that
 * writes made here reach the lists observed there; only before that is one built, the same way.
 */
object AppDatabase {

    @JvmStatic
    fun getInstance(context: Context): com.ralnevo.Shortsnews.data.local.db.AppDatabase =
        com.ralnevo.Shortsnews.data.local.db.AppDatabase.instance ?: synchronized(this) {
            com.ralnevo.Shortsnews.data.local.db.AppDatabase.instance
                ?: Room.databaseBuilder(context.applicationContext, com.ralnevo.Shortsnews.data.local.db.AppDatabase::class.java, "snapbytes_v3")
                    .addMigrations(DatabaseMigrations.migration)
                    .build()
        }
}
