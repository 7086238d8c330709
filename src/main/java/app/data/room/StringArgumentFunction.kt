package app.data.room

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavControllerImpl
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.isBlankText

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
            1 -> return FragmentNavigator.d(text, p1 as Pair<*, *>)
            2 -> return NavControllerImpl.a(text, p1 as String)
            3 -> return NavControllerImpl.c(text, p1 as String)
            4 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.G(text, p1 as SupportSQLiteDatabase)
            else -> {
                // Every opcode other than 0 to 4 lands here. For example, with text "> ", the line
                // "ab" becomes "> ab". A blank line at least as long as text is returned
                // unchanged.
                var line = p1 as String
                // Blank lines become the prefix if shorter than it; other lines get the prefix prepended
                if (isBlankText(line)) {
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
