package androidx.navigation.internal

import androidx.datastore.core.CorruptionException
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.room.RoomRawQuery
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.a as transactorA
import androidx.savedstate.serialization.a as savedStateA
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.utils.PreferenceUtils
import sessions.SessionConfigsFallback

// One function object whose behaviour is selected by [a].
public class a_2(@JvmField public val a: Int) : (Any?) -> Any? {
    /**
     * Each cast throws on a wrong argument type. The List cast checks only the container, not its
     * elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Selectors outside 0..12 return whether the argument is null, so they never throw.
        return when (a) {
            0 -> NavControllerImpl.d(p as NavBackStackEntry)
            1 -> NavControllerImpl.j(p as NavDestination)
            2 -> NavControllerImpl.k(p as NavDestination)
            3 -> NavControllerImpl.m(p as NavDestination)
            4 -> NavControllerImpl.e(p as NavBackStackEntry)
            5 -> NavControllerImpl.l(p as NavOptionsBuilder)
            6 -> NavGraphImpl.a(p as NavDestination)
            7 -> RoomRawQuery.a(p as SQLiteStatement)
            8 -> transactorA(p as SQLiteStatement)
            9 -> TriggerBasedInvalidationTracker.c(p as SQLiteStatement)
            10 -> savedStateA(p as List<Any>)
            11 -> PreferenceUtils.a(p as Long)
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
