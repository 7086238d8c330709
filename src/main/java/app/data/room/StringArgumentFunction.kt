package app.data.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

// One function class for several string-capturing actions; the opcode picks which one runs.
class StringArgumentFunction(
    val text: String,
    val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                // Notification ids are text, so the id is bound with bindText.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("DELETE FROM notifications WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, text)
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even if step throws.
                    _stmt.close()
                }
                return Unit
            }
            1 -> return (p1 as Pair<*, *>).first == text
            2 -> return p1 as String == text
            3 -> return p1 as String == text
            4 -> return (p1 as SupportSQLiteDatabase).execSQL(text)
            else -> {
                // Every opcode other than 0 to 4 lands here. For example, with text "> ", the line
                // "ab" becomes "> ab". A blank line at least as long as text is returned
                // unchanged.
                var line = p1 as String
                // Blank lines become the prefix if shorter than it; other lines get the prefix prepended
                if (line.isBlank()) {
                    if (line.length < text.length) {
                        line = text
                    }
                } else {
                    line = text + line
                }
                return line
            }
        }
    }
}
