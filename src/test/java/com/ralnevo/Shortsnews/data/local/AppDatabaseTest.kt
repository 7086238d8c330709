/*
 * Exercises the Room database and its repositories on a real SQLite file under Robolectric. The
 * tests cover bookmark insert and delete, trimming notifications to a limit, a change made through
 * getInstance reaching an observer of the test's database, and the upgrade of a version-one file.
 * Room opens the file only on first DAO use. That lets the upgrade test write the old schema
 * beforehand, and tearDown deletes the file so each test starts from nothing.
 */
package com.ralnevo.Shortsnews.data.local

import androidx.room.Room
import app.data.migration.DatabaseMigrations
import app.feed.NotificationRepository
import app.feed.BookmarkRepository
import com.ralnevo.Shortsnews.data.local.db.AppDatabase_Impl
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    // Built as the app component builds it (ServiceProvider, index 5).
    private val database = Room.databaseBuilder(app, com.ralnevo.Shortsnews.data.local.db.AppDatabase::class.java, "snapbytes_v3")
        .addMigrations(DatabaseMigrations.migration)
        .build()

    @After
    fun tearDown() {
        database.close()
        app.deleteDatabase("snapbytes_v3")
    }

    /**
     * The savedAt value is what orders the trimming test; the other fields are fixed.
     */
    private fun notification(id: String, savedAt: Long) =
        NotificationEntity(id, 1, null, "Title $id", "Body", null, null, null, null, "news", false, null, savedAt)

    @Test
    fun bookmarkIsSavedAndRemoved() = runBlocking {
        val repository = BookmarkRepository(database.cacheDao())
        val bookmark = BookmarkEntity(7, 1, 2, 3, "Title", "Content", "World", "a.jpg", "Wire", "https://x/7", null, "published", true, 4, 5, "2024-01-01")

        repository.insertBookmark(bookmark)
        assertEquals(listOf(bookmark), repository.getBookmarks().first())
        repository.deleteBookmark(7)
        assertEquals(emptyList<BookmarkEntity>(), repository.getBookmarks().first())
    }

    @Test
    fun oldestNotificationsAreTrimmedPastTheLimit() = runBlocking {
        val repository = NotificationRepository(database.notificationDao())
        val limit = NotificationRepository.MAX_NOTIFICATIONS

        // Saves limit + 1 notifications with savedAt 0 up to limit, one more than the repository
        // keeps.
        for (i in 0..limit) repository.saveNotificationAndEnforceLimit(notification("news_$i", i.toLong()))

        val ids = repository.notificationDao.getAllNotifications().first().map { it.id }
        // Only the oldest, savedAt 0, is dropped. The rest come back newest first, news_limit down
        // to news_1.
        assertEquals((limit downTo 1).map { "news_$it" }, ids)
    }

    @Test
    fun deleteThroughGetInstanceReachesTheObservedList() = runBlocking {
        val saved = notification("normal_1", 1)
        database.notificationDao().insertNotification(saved)
        // An unlimited channel holds every emission of the observed flow, so none is lost between
        // receives.
        val lists = Channel<List<NotificationEntity>>(Channel.UNLIMITED)
        // The collector runs on IO because runBlocking's own thread is blocked in receive.
        val observer = launch(Dispatchers.IO) { database.notificationDao().getAllNotifications().collect { lists.send(it) } }
        assertEquals(listOf(saved), lists.receive())

        // The delete goes through the instance that getInstance returns rather than the test's
        // database. The observer must still see an empty list within five seconds.
        AppDatabase.getInstance(app).notificationDao().deleteNotification(saved)

        assertEquals(emptyList<NotificationEntity>(), withTimeout(5_000) { lists.receive() })
        // runBlocking waits for its children, so the endless collector must be cancelled for the
        // test to end.
        observer.cancel()
    }

    @Test
    fun versionOneDatabaseKeepsItsBookmarksAndGainsNotifications() = runBlocking {
        // The file is built by hand before Room touches it, holding only the bookmarks table, one
        // row and version 1, so Room must upgrade it on first use.
        app.openOrCreateDatabase("snapbytes_v3", 0, null).use {
            it.execSQL(AppDatabase_Impl.CREATE_BOOKMARKS)
            it.execSQL("INSERT INTO bookmarks VALUES (7, 1, 2, 3, 'T', 'C', 'W', 'a', 's', 'u', NULL, 'published', 1, 4, 5, '2024', 9)")
            it.version = 1
        }

        // This first DAO call opens the database and runs the upgrade, and the insert works only
        // if the notifications table now exists.
        database.notificationDao().insertNotification(notification("news_7", 1))

        // The row written under version 1 survives the upgrade.
        assertEquals(listOf(7), BookmarkRepository(database.cacheDao()).getBookmarks().first().map { it.news_id })
        assertEquals(listOf("news_7"), database.notificationDao().getAllNotifications().first().map { it.id })
    }
}
