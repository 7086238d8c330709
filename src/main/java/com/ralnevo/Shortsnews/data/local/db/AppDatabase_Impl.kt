/*
 * Implements AppDatabase for Room. The open delegate creates the two tables, records the identity
 * hash, starts change tracking on open, and checks both tables column by column after a migration.
 * Because AppDatabase's initializer stores each new instance, building this class also makes it
 * the one the older getInstance hands out. Each DAO is built lazily once per database and then
 * reused.
 */
package com.ralnevo.Shortsnews.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.room.BookmarkDaoImpl
import app.data.room.NotificationDaoImpl
import com.ralnevo.Shortsnews.data.local.dao.BookmarkDao
import com.ralnevo.Shortsnews.data.local.dao.NotificationDao

// Room's implementation of AppDatabase: the schema, its check on open, and one instance of each DAO.
class AppDatabase_Impl : AppDatabase() {

    /**
     * Built on the first bookmarkDao call and reused after that; lazy without a mode argument
     * guards the first build with a lock, so two threads get one instance.
     */
    private val _bookmarkDao: Lazy<BookmarkDao> = lazy { BookmarkDaoImpl(this) }

    private val _notificationDao: Lazy<NotificationDao> = lazy { NotificationDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 2 must equal the version in @Database. The same hash fills both hash slots and
        // goes into room_master_table, where Room compares it on each open.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(CREATE_BOOKMARKS)
                connection.execSQL(CREATE_NOTIFICATIONS)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Drops only the two entity tables; room_master_table stays.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `bookmarks`")
                connection.execSQL("DROP TABLE IF EXISTS `notifications`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Starts tracking writes to bookmarks and notifications, which lets observed
                // queries such as getAllBookmarks emit again.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // After a migration, each table must match its entity column for column.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // In the expected bookmarks table, news_id alone is the primary key (position 1),
                // every other column has position 0, and only tag may be null. This matches
                // CREATE_BOOKMARKS column for column, 17 in all.
                val _columnsBookmarks: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBookmarks["news_id"] = TableInfo.Column("news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for (_name in listOf("language_id", "category_id", "user_id", "is_featured", "views", "likes", "bookmarkedAt")) {
                    _columnsBookmarks[_name] = TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                for (_name in listOf("title", "content", "category", "image", "source", "url", "status", "publishAt")) {
                    _columnsBookmarks[_name] = TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                _columnsBookmarks["tag"] = TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // Both tables are expected to have no foreign keys and no indices, so adding
                // either to the schema means adding it here too.
                val _infoBookmarks = TableInfo("bookmarks", _columnsBookmarks, mutableSetOf(), mutableSetOf())
                val _existingBookmarks: TableInfo = TableInfo.read(connection, "bookmarks")
                // Any difference in name, type, nullability or key position fails validation, and
                // the message prints both versions side by side.
                if (_infoBookmarks != _existingBookmarks) {
                    return RoomOpenDelegate.ValidationResult(false, "bookmarks(com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity).\n Expected:\n$_infoBookmarks\n Found:\n$_existingBookmarks")
                }
                val _columnsNotifications: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Notifications use a text id as primary key. Of the 13 columns, the two ids,
                // category, image, source, url and publishAt may be null, as in
                // CREATE_NOTIFICATIONS.
                _columnsNotifications["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for (_name in listOf("title", "content", "type")) {
                    _columnsNotifications[_name] = TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                for (_name in listOf("category", "image", "source", "url", "publishAt")) {
                    _columnsNotifications[_name] = TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                for (_name in listOf("language_id", "category_id")) {
                    _columnsNotifications[_name] = TableInfo.Column(_name, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                _columnsNotifications["isRead"] = TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsNotifications["savedAt"] = TableInfo.Column("savedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _infoNotifications = TableInfo("notifications", _columnsNotifications, mutableSetOf(), mutableSetOf())
                val _existingNotifications: TableInfo = TableInfo.read(connection, "notifications")
                if (_infoNotifications != _existingNotifications) {
                    return RoomOpenDelegate.ValidationResult(false, "notifications(com.ralnevo.Shortsnews.data.local.entity.NotificationEntity).\n Expected:\n$_infoNotifications\n Found:\n$_existingNotifications")
                }
                // Reached only when both tables match.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Tracks the two entity tables; the empty maps mean no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "bookmarks", "notifications")

    override fun clearAllTables() {
        // Deletes the rows of both tables; the schema and room_master_table stay.
        super.performClear(false, "bookmarks", "notifications")
    }

    override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

    override fun notificationDao(): NotificationDao = _notificationDao.value

    companion object {
        /**
         * The same constant feeds the open delegate and the master-table row, so the two always
         * agree.
         */
        private const val IDENTITY_HASH: String = "6f3a1c0e9b2d4a58c7e1f0b3d2a49c61"

        /**
         * Column names, types and NOT NULL flags here must match the onValidateSchema lists above,
         * or a migrated database fails its check.
         */
        const val CREATE_BOOKMARKS: String = "CREATE TABLE IF NOT EXISTS `bookmarks` (`news_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `category` TEXT NOT NULL, `image` TEXT NOT NULL, `source` TEXT NOT NULL, `url` TEXT NOT NULL, `tag` TEXT, `status` TEXT NOT NULL, `is_featured` INTEGER NOT NULL, `views` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `publishAt` TEXT NOT NULL, `bookmarkedAt` INTEGER NOT NULL, PRIMARY KEY(`news_id`))"

        const val CREATE_NOTIFICATIONS: String = "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `language_id` INTEGER, `category_id` INTEGER, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `category` TEXT, `image` TEXT, `source` TEXT, `url` TEXT, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `publishAt` TEXT, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }
}
