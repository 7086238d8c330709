/*
 * Packs many unrelated callbacks into one function object. The kind fixed at construction picks
 * the branch; target is the captured receiver and arg the call's argument, and each branch casts
 * both to the types it expects. A kind paired with the wrong target or argument type fails with
 * ClassCastException only when invoked. Branches return Unit for UI and database side effects, a
 * String for the formatting kinds, null for the preference cleanup, and otherwise whatever the
 * called method returns. Any kind without its own branch falls to the final case.
 */
package app.ui.main

import android.content.Context
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ads.AdManager
import app.click.ExitConfirmDialog
import app.feed3.CategoryToFeedDirections
import app.feed3.PagesToPageDetailDirections
import app.preferences.PreferenceMigrationParams
import app.serialization.PolymorphicSerializer
import com.google.android.gms.internal.measurement.C1_2
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.AppDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.Pages
import com.ralnevo.Shortsnews.ui.MainActivity
import com.ralnevo.Shortsnews.ui.fragment.BookmarkFragment
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment
import com.ralnevo.Shortsnews.ui.fragment.PagesFragment
import java.util.Locale
import java.util.concurrent.Callable
import kotlinx.coroutines.launch

class LambdaDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
        0 -> {
            val activity = target as MainActivity
            val callback = arg as OnBackPressedCallback
            // Back press on home asks before leaving (kind 1 opens the store page, kind 2 exits);
            // elsewhere AdManager gets navigate-up (kind 0) as its callback.
            val currentDestinationId = activity.navController.currentDestination?.id
            if (currentDestinationId == R.id.homeScreenFragment) {
                val exitDialog = ExitConfirmDialog(
                    MainNavigationAction(activity, 1),
                    MainNavigationAction(activity, 2)
                )
                exitDialog.show(activity.supportFragmentManager, "ExitDialog")
            } else {
                AdManager.showInterstitial(activity, MainNavigationAction(activity, 0))
            }
            Unit
        }

        1 -> {
            val serializer = target as PolymorphicSerializer<*>
            val builder = arg as P3.a_2
            // Adds elements "type" and "value" in that order; the value's name embeds the simple name of
            // serializer.baseClass inside "kotlinx.serialization.Polymorphic<...>".
            P3.a_2.a(builder, "type", R3.s0_2.b)
            P3.a_2.a(
                builder,
                "value",
                e4.l.f(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    P3.k.d,
                    arrayOf<P3.g>()
                )
            )
            Unit
        }

        2 -> {
            val frag = target as BookmarkFragment
            val bookmark = arg as BookmarkEntity
            // The delete runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed first; requireContext throws if the fragment is detached when
            // the block runs.
            frag.lifecycleScope.launch {
                AppDatabase.getInstance(frag.requireContext()).bookmarkDao().deleteBookmark(bookmark)
            }
            Unit
        }

        3 -> {
            val frag = target as CategoryFragment
            val category = arg as CategoryDto?
            Log.d("CategoryNav", "Navigating with ID = ${category?.id}")
            // A null category sends id -1 to the feed; the second argument is always "home".
            val id = category?.id ?: -1
            val action = CategoryToFeedDirections(id, "home")
            frag.findNavController().navigate(action)
        }

        4 -> {
            val frag = target as LanguageFragment
            val language = arg as LanguageDto
            // The choice is stored before Continue is enabled, so the button becomes usable only
            // once a language is held.
            frag.selectedLanguage = language

            frag.binding.btnContinue.isEnabled = true
            Unit
        }

        5 -> {
            val frag = target as NotificationFragment
            val notification = arg as NotificationEntity
            // Same pattern as kind 2: the delete runs in the fragment's lifecycle scope and is
            // cancelled with it.
            frag.lifecycleScope.launch {
                AppDatabase.getInstance(frag.requireContext()).notificationDao().deleteNotification(notification)
            }
            Unit
        }

        6 -> {
            val frag = target as PagesFragment
            val page = arg as Pages
            // Only the page's title and content reach the detail screen.
            val direction = PagesToPageDetailDirections(
                page.title,
                page.content
            )
            frag.findNavController().navigate(direction)
        }

        7 -> {
            val params = target as PreferenceMigrationParams
            val context = arg as Context
            // The migration is built for the shared-preferences file named by params, and the
            // result of C1_2.m on it is returned.
            C1_2.m(SharedPreferencesMigration(context, params.sharedPreferencesName))
        }

        8 -> {
            val builder = target as P3.h_2
            // Builds "name: text" from entry e[index] and h() of f[index]; index must be in range
            // for both arrays or this throws.
            val index = arg as Int
            "${builder.e[index]}: ${builder.f[index].h()}"
        }

        9 -> {
            val descriptor = target as R3.g0_2
            // As kind 8, but the second part comes from descriptor.g(index) rather than an array.
            val index = arg as Int
            "${descriptor.e[index]}: ${descriptor.g(index).h()}"
        }

        10 -> {
            val serializer = target as R3.t0_2
            val builder = arg as P3.a_2
            // Adds three elements in the fixed order first, second, third, taken from serializer
            // fields a, b and c.
            P3.a_2.a(builder, "first", serializer.a.getDescriptor())
            P3.a_2.a(builder, "second", serializer.b.getDescriptor())
            P3.a_2.a(builder, "third", serializer.c.getDescriptor())
            Unit
        }

        11 -> {
            // Rewrites each Set-valued preference. A set holding store.d of the current time
            // shrinks to that one value and is counted, and any other set is removed; non-set
            // entries are left alone. Example: sets {x, v}, {y} and {v} become {v} and {v}, and
            // the counter key holds 2. If no set matched, the counter key is removed rather than
            // stored as 0.
            val store = target as X1.k
            val prefs = arg as MutablePreferences
            @Suppress("UNCHECKED_CAST")
            val countKey = X1.k.c as Preferences.Key<Long>
            var count = 0L
            prefs.asMap().entries.forEach { (key, value) ->
                if (value is Set<*>) {
                    val dayKey = store.d(System.currentTimeMillis())
                    if (dayKey in value) {
                        // Keep only today's entry for this key
                        @Suppress("UNCHECKED_CAST")
                        prefs[key as Preferences.Key<Set<String>>] = setOf(dayKey)
                        count++
                    } else {
                        prefs.remove(key)
                    }
                }
            }
            if (count == 0L) {
                prefs.remove(countKey)
            } else {
                prefs[countKey] = count
            }
            // Returns null rather than Unit; all changes are made on prefs itself.
            null
        }

        // Kinds 14 to 18 forward the target/arg pair to library helpers.
        14 -> (target as Callable<*>).call()

        16 -> (target as Function1<Any?, Any?>)(arg as SQLiteStatement)
        17 -> (target as RoomSQLiteQuery).bindTo(arg as SQLiteStatement)
        // Here the roles swap: arg is the database and target the Locale applied to it.
        18 -> (arg as SupportSQLiteDatabase).setLocale(target as Locale)
        // The identity check keeps a collection that contains itself from recursing forever when
        // printed; a null element prints as "null".
        19 -> {if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()
        }
        20 -> {
            val map = target as AbstractMap<*, *>
            // Key and value are checked separately, so a map used as its own key or value prints
            // "(this Map)" on that side. For example, key map and value 1 give "(this Map)=1".
            val entry = arg as Map.Entry<*, *>
            "${if (entry.key === map) "(this Map)" else entry.key.toString()}=${if (entry.value !== map) entry.value.toString() else "(this Map)"}"
        }
        21 -> {
          // Logs the CorruptionException as a warning, then returns a new j2.K_2 built from
          // holder.a.a(null) and two nulls instead of rethrowing.
          val holder = target as j2.L_2
          val ex = arg as CorruptionException
          Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
          j2.K_2(holder.a.a(null), null, null)
        }
        else -> {(target as z3.i_2).a(arg as Int)}

        }
    }
}
