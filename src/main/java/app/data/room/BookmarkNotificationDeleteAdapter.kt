/*
 * Deletes one bookmark or one notification row. Opcode 0 targets the bookmarks table, keyed by
 * news_id. Any other value targets notifications, keyed by id. bind fills the single placeholder
 * of whichever query createQuery returns, so both methods must branch on the same opcode.
 */
package app.data.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

class BookmarkNotificationDeleteAdapter(val opcode: Int) : EntityDeleteOrUpdateAdapter<Any?>() {

    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (opcode) {
            0 -> {
                val _tmpEntity = entity as BookmarkEntity
                statement.bindLong(1, _tmpEntity.news_id.toLong())
            }
            else -> {
                val _tmpEntity = entity as NotificationEntity
                statement.bindText(1, _tmpEntity.id)
            }
        }
    }

        override fun createQuery(): String = when (opcode) {
            0 -> "DELETE FROM `bookmarks` WHERE `news_id` = ?"
            else -> "DELETE FROM `notifications` WHERE `id` = ?"
        }
    }
