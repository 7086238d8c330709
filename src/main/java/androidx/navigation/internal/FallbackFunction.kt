package androidx.navigation.internal

import androidx.datastore.core.CorruptionException
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.utils.PreferenceUtils
import sessions.SessionConfigsFallback

// One function object whose behaviour is selected by [kind].
public class FallbackFunction(@JvmField public val kind: Int) : (Any?) -> Any? {
    /**
     * Each cast throws on a wrong argument type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Selectors other than 7, 11 and 12 return whether the argument is null, so they never throw.
        return when (kind) {
            // RoomRawQuery's default binding: binds nothing.
            7 -> { p as SQLiteStatement; Unit }
            // PreferenceUtils' last-cancel-all time: none stored reads as 0.
            11 -> (p as Long?) ?: 0L
            // A corrupt session configs store is logged as a warning and answered with the
            // fallback value instead of propagating.
            12 -> with(p as CorruptionException) {
                android.util.Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p)
                SessionConfigsFallback.VALUE
            }

            else -> p == null
        }
    }
}
