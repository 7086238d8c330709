/*
 * Runs one fixed query on the connection it is given and maps every notifications row, newest
 * savedAt first, to a NotificationEntity, closing the statement whatever happens.
 */
package app.room.tracker

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

// Row mapper of the notifications query (kind 2): every notification, newest first.
class AllNotificationsQuery(val kind: Int) : (SQLiteConnection) -> List<NotificationEntity> {

    /**
     * Column indexes are looked up by name once, before any row is read, so a missing column
     * throws right away instead of partway through the rows.
     */
    override fun invoke(_connection: SQLiteConnection): List<NotificationEntity> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM notifications ORDER BY savedAt DESC")
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
            val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfPublishAt: Int = getColumnIndexOrThrow(_stmt, "publishAt")
            val _columnIndexOfSavedAt: Int = getColumnIndexOrThrow(_stmt, "savedAt")
            val _result: MutableList<NotificationEntity> = mutableListOf()
            // step moves to the next row and returns false after the last, so an empty table gives
            // an empty list, and rows saved at 300, 100 and 200 arrive as 300, 200, 100. The
            // constructor arguments below are positional and must follow NotificationEntity's
            // parameter order. isRead is stored as an integer, so 0 gives false and any other
            // value, such as 1, gives true. The two ids are read as Long and narrowed with toInt.
            while (_stmt.step()) {
                // SQL NULL comes back as null in every nullable column.
                val _item = NotificationEntity(
                    _stmt.getText(_columnIndexOfId),
                    if (_stmt.isNull(_columnIndexOfLanguageId)) null else _stmt.getLong(_columnIndexOfLanguageId).toInt(),
                    if (_stmt.isNull(_columnIndexOfCategoryId)) null else _stmt.getLong(_columnIndexOfCategoryId).toInt(),
                    _stmt.getText(_columnIndexOfTitle),
                    _stmt.getText(_columnIndexOfContent),
                    if (_stmt.isNull(_columnIndexOfCategory)) null else _stmt.getText(_columnIndexOfCategory),
                    if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage),
                    if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource),
                    if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl),
                    _stmt.getText(_columnIndexOfType),
                    _stmt.getLong(_columnIndexOfIsRead).toInt() != 0,
                    if (_stmt.isNull(_columnIndexOfPublishAt)) null else _stmt.getText(_columnIndexOfPublishAt),
                    _stmt.getLong(_columnIndexOfSavedAt),
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on success and on any exception, so a mapping that throws still leaves no
            // statement open.
            _stmt.close()
        }
    }
}
