/*
 * Implements bookmark storage on Room: insert, delete by entity or by news id, and a flow of all
 * bookmarks with the newest first. Each write goes through performSuspending as not read-only and
 * inside a transaction, so a failure rolls the write back. Insert and delete-by-id hand function
 * objects to performSuspending, and delete-by-entity calls deleteAdapter inline. The insert and
 * delete adapter classes are shared with NotificationDaoImpl, which builds them with kind 1 where
 * this class uses 0.
 */
package app.data.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralnevo.Shortsnews.data.local.dao.BookmarkDao
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import kotlinx.coroutines.flow.Flow

// Room's implementation of BookmarkDao; every write runs in a write transaction of database.
class BookmarkDaoImpl(database: RoomDatabase) : BookmarkDao(database) {

    /**
     * Built with kind 0; NotificationDaoImpl builds the same class with kind 1.
     */
    val insertAdapter: EntityInsertAdapter<Any?> = BookmarkNotificationInsertAdapter(0)

    val deleteAdapter: EntityDeleteOrUpdateAdapter<Any?> = BookmarkNotificationDeleteAdapter(0)

    override suspend fun insertBookmark(bookmark: BookmarkEntity) {
        // Runs DaoOperation opcode 0 with this DAO and the bookmark inside the write transaction.
        performSuspending(database, false, true, DaoOperation(0, this, bookmark))
    }

    override suspend fun deleteBookmark(bookmark: BookmarkEntity) {
        performSuspending(database, false, true) { _connection ->
            deleteAdapter.handle(_connection, bookmark)
        }
    }

    override suspend fun deleteBookmarkById(newsId: Int) {
        // The news id and selector 0 are handed to RoomActionFunction, which runs inside the same
        // kind of write transaction.
        performSuspending(database, false, true, RoomActionFunction(newsId, 0))
    }

    override fun getAllBookmarks(): Flow<List<BookmarkEntity>> {
        // Newest bookmarkedAt comes first; rows with equal timestamps have no defined order.
        val _sql: String = "SELECT * FROM bookmarks ORDER BY bookmarkedAt DESC"
        // Re-runs the query whenever the bookmarks table changes.
        return createFlow(database, false, arrayOf("bookmarks")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are looked up by name on each run, so the SELECT * column order does not
                // matter. A missing column makes getColumnIndexOrThrow throw.
                val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "news_id")
                val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
                val _columnIndexOfViews: Int = getColumnIndexOrThrow(_stmt, "views")
                val _columnIndexOfLikes: Int = getColumnIndexOrThrow(_stmt, "likes")
                val _columnIndexOfPublishAt: Int = getColumnIndexOrThrow(_stmt, "publishAt")
                val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
                // An empty table yields an empty list, never null.
                val _result: MutableList<BookmarkEntity> = mutableListOf()
                // step moves to the next row and returns false after the last one.
                while (_stmt.step()) {
                    // tag is the only column checked for NULL, and a NULL there maps to null.
                    val _tmpTag: String? = if (_stmt.isNull(_columnIndexOfTag)) null else _stmt.getText(_columnIndexOfTag)
                    // Integer columns are read as Long and narrowed with toInt, so an out-of-range
                    // value wraps: 4294967297 becomes 1. bookmarkedAt stays a Long.
                    val _item = BookmarkEntity(
                        _stmt.getLong(_columnIndexOfNewsId).toInt(),
                        _stmt.getLong(_columnIndexOfLanguageId).toInt(),
                        _stmt.getLong(_columnIndexOfCategoryId).toInt(),
                        _stmt.getLong(_columnIndexOfUserId).toInt(),
                        _stmt.getText(_columnIndexOfTitle),
                        _stmt.getText(_columnIndexOfContent),
                        _stmt.getText(_columnIndexOfCategory),
                        _stmt.getText(_columnIndexOfImage),
                        _stmt.getText(_columnIndexOfSource),
                        _stmt.getText(_columnIndexOfUrl),
                        _tmpTag,
                        _stmt.getText(_columnIndexOfStatus),
                        // 0 is read back as false and any other value as true.
                        _stmt.getLong(_columnIndexOfIsFeatured).toInt() != 0,
                        _stmt.getLong(_columnIndexOfViews).toInt(),
                        _stmt.getLong(_columnIndexOfLikes).toInt(),
                        _stmt.getText(_columnIndexOfPublishAt),
                        _stmt.getLong(_columnIndexOfBookmarkedAt),
                    )
                    _result.add(_item)
                }
                // The list is the block's value, and createFlow emits it.
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or row read
                // throws.
                _stmt.close()
            }
        }
    }
}
