/*
 * Writes a bookmark or notification row with INSERT OR REPLACE: opcode 0 selects bookmarks and any
 * other value selects notifications. The SQL comes from createQuery, and bind is called for each
 * entity. The 1-based positions used in bind must follow the column list in the matching query
 * exactly, or values land in the wrong columns.
 */
package app.data.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

class BookmarkNotificationInsertAdapter(val opcode: Int) : EntityInsertAdapter<Any?>() {

    /**
     * entity is cast to the type the opcode selects. Passing the other entity type throws
     * ClassCastException before anything is bound.
     */
    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (opcode) {
            0 -> {
                val _tmpEntity = entity as BookmarkEntity
                statement.bindLong(1, _tmpEntity.news_id.toLong())
                statement.bindLong(2, _tmpEntity.language_id.toLong())
                statement.bindLong(3, _tmpEntity.category_id.toLong())
                statement.bindLong(4, _tmpEntity.user_id.toLong())
                statement.bindText(5, _tmpEntity.title)
                statement.bindText(6, _tmpEntity.content)
                statement.bindText(7, _tmpEntity.category)
                statement.bindText(8, _tmpEntity.image)
                statement.bindText(9, _tmpEntity.source)
                statement.bindText(10, _tmpEntity.url)
                // tag is the only nullable bookmark value here, so it is the one bookmark column
                // that can receive an explicit SQL NULL.
                val _tmpTag: String? = _tmpEntity.tag
                if (_tmpTag == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTag)
                }
                statement.bindText(12, _tmpEntity.status)
                // SQLite has no boolean type, so a featured item stores 1 in is_featured and any
                // other item stores 0.
                val _tmp: Int = if (_tmpEntity.is_featured) 1 else 0
                statement.bindLong(13, _tmp.toLong())
                statement.bindLong(14, _tmpEntity.views.toLong())
                statement.bindLong(15, _tmpEntity.likes.toLong())
                statement.bindText(16, _tmpEntity.publishAt)
                // bookmarkedAt is already a Long and is bound directly, while the Int fields above
                // are widened with toLong.
                statement.bindLong(17, _tmpEntity.bookmarkedAt)
            }

            else -> {
                // Notification rows are keyed by the text id at position 1, the same value the
                // delete adapter matches on.
                val _tmpEntity = entity as NotificationEntity
                statement.bindText(1, _tmpEntity.id)
                // Each nullable notification field binds NULL when absent. This way all 13
                // placeholders are always filled, whatever the entity holds.
                val _tmpLanguage_id: Int? = _tmpEntity.language_id
                if (_tmpLanguage_id == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpLanguage_id.toLong())
                }
                val _tmpCategory_id: Int? = _tmpEntity.category_id
                if (_tmpCategory_id == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpCategory_id.toLong())
                }
                statement.bindText(4, _tmpEntity.title)
                statement.bindText(5, _tmpEntity.content)
                val _tmpCategory: String? = _tmpEntity.category
                if (_tmpCategory == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCategory)
                }
                val _tmpImage: String? = _tmpEntity.image
                if (_tmpImage == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpImage)
                }
                val _tmpSource: String? = _tmpEntity.source
                if (_tmpSource == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpSource)
                }
                val _tmpUrl: String? = _tmpEntity.url
                if (_tmpUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpUrl)
                }
                statement.bindText(10, _tmpEntity.type)
                // isRead uses the same 1/0 mapping as is_featured does for bookmarks.
                val _tmp_1: Int = if (_tmpEntity.isRead) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                val _tmpPublishAt: String? = _tmpEntity.publishAt
                if (_tmpPublishAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpPublishAt)
                }
                // savedAt is a Long bound without conversion, the last of the 13 notification
                // columns.
                statement.bindLong(13, _tmpEntity.savedAt)
            }
        }
    }

        override fun createQuery(): String = when (opcode) {
            // When a row with a conflicting key already exists, SQLite removes it and inserts the
            // new one instead of raising an error. Saving the same bookmark twice therefore leaves
            // a single, updated row.
            0 -> "INSERT OR REPLACE INTO `bookmarks` (`news_id`,`language_id`,`category_id`,`user_id`,`title`,`content`,`category`,`image`,`source`,`url`,`tag`,`status`,`is_featured`,`views`,`likes`,`publishAt`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `notifications` (`id`,`language_id`,`category_id`,`title`,`content`,`category`,`image`,`source`,`url`,`type`,`isRead`,`publishAt`,`savedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
  }
