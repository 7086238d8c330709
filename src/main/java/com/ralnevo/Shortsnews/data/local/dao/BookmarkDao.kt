/*
 * Declares the bookmark table's writes and its one observed read; the Flow from getAllBookmarks
 * emits again after each write to bookmarks.
 */
package com.ralnevo.Shortsnews.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import kotlinx.coroutines.flow.Flow

// Implemented by app.data.room.BookmarkDaoImpl; database is the one the DAO runs on.
@Dao
abstract class BookmarkDao(val database: RoomDatabase) {

    /**
     * REPLACE means saving a news_id that is already bookmarked overwrites that row, so the list
     * never holds it twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBookmark(bookmark: BookmarkEntity)

    @Delete
    abstract suspend fun deleteBookmark(bookmark: BookmarkEntity)

    @Query("DELETE FROM bookmarks WHERE news_id = ?")
    abstract suspend fun deleteBookmarkById(newsId: Int)

    // Newest bookmark first.
    @Query("SELECT * FROM bookmarks ORDER BY bookmarkedAt DESC")
    abstract fun getAllBookmarks(): Flow<List<BookmarkEntity>>
}
