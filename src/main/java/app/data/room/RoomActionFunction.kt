/*
 * Runs one Int-parameterized database action on p1. Opcode 0 deletes a bookmark by news_id over a
 * SQLiteConnection. Opcodes 1 to 3 set the version, check needUpgrade or size the SQL statement
 * cache on a SupportSQLiteDatabase.
 */
package app.data.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

// One function class for several int-capturing actions; the opcode picks which one runs.
class RoomActionFunction(
    val value: Int,
    val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("DELETE FROM bookmarks WHERE news_id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, value.toLong())
                    _stmt.step()
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    _stmt.close()
                }
                return Unit
            }
            1 -> return (p1 as SupportSQLiteDatabase).run { version = value }
            2 -> return (p1 as SupportSQLiteDatabase).needUpgrade(value)
            3 -> return (p1 as SupportSQLiteDatabase).setMaxSqlCacheSize(value)
            else -> {
                // Any opcode above 3 lands here and reports the captured value as the index.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
        }
    }
}
