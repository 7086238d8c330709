package app.data.room

import androidx.sqlite.SQLiteConnection
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

// The DAO insert bodies of DispatchActionFunction (its opcodes 0 and 1), under the name the DAOs
// and NotificationSaveJob use; the opcode picks the table.
class DaoOperation(
    val opcode: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val dao = receiver as BookmarkDaoImpl
                val entity = argument as BookmarkEntity
                dao.insertAdapter.insert(p1 as SQLiteConnection, entity)
                return Unit
            }

            else -> {
                val dao = receiver as NotificationDaoImpl
                val entity = argument as NotificationEntity
                dao.insertAdapter.insert(p1 as SQLiteConnection, entity)
                return Unit
            }
        }
    }
}
