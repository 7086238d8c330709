/*
 * Bundles unrelated callbacks behind one (Any?) -> Any? signature. They cover inserting a bookmark
 * or notification on a SQLite connection, removing a pending handler callback and releasing a
 * mutex for a lock owner. They also update feed views from paging load states, write a session
 * value into preferences and set navigation options. Each instance captures a receiver and an
 * argument. invoke casts those and p1 to the types its opcode expects, so a mismatched combination
 * throws ClassCastException.
 */
package app.data.room

import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.sqlite.SQLiteConnection
import app.listeners.DispatchRunnable
import app.main.HandlerWrapper
import app.preferences.SessionPreferences
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import sync.LockRequest
import kotlinx.coroutines.sync.Mutex

// One function class for several two-value actions; the opcode picks which one runs.
class DispatchActionFunction(
    val opcode: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val dao = receiver as BookmarkDaoImpl
                val entity = argument as BookmarkEntity
                // p1 is the SQLiteConnection supplied by the caller, and the insert runs on that
                // connection.
                dao.insertAdapter.insert(p1 as SQLiteConnection, entity)
                return Unit
            }

            1 -> {
                val dao = receiver as NotificationDaoImpl
                val entity = argument as NotificationEntity
                dao.insertAdapter.insert(p1 as SQLiteConnection, entity)
                return Unit
            }
            2 -> {
                val handlerWrapper = receiver as HandlerWrapper
                val checkAndUpdate = argument as DispatchRunnable
                // Removes only pending posts of this exact runnable instance from the handler's
                // queue; a run already in progress is not interrupted.
                handlerWrapper.handler.removeCallbacks(checkAndUpdate)
                return Unit
            }
            3 -> {
                val mutex = receiver as Mutex
                val lockRequest = argument as LockRequest
                // Passing the owner makes unlock throw IllegalStateException if the mutex is
                // unlocked or held by a different owner.
                mutex.unlock(lockRequest.owner)
                return Unit
            }
            4 -> {
                val feedFragment = receiver as FeedFragment
                val anchorItemIndex = argument as Int?
                val loadStates = p1 as CombinedLoadStates

                // Shimmer while refreshing, list otherwise
                feedFragment.binding!!.shimmerFeedLayout.visibility = if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                feedFragment.binding!!.rvFeed.visibility = if (loadStates.refresh is LoadState.Loading) View.GONE else View.VISIBLE

                // If refresh is NotLoading and an anchor index exists, scroll to it
                if (loadStates.refresh is LoadState.NotLoading && anchorItemIndex != null) {
                    // This runs on every NotLoading refresh state received, not just the first, as
                    // long as an anchor index was captured.
                    feedFragment.scrollToPosition(anchorItemIndex)
                }

                // Show the empty animation if NotLoading and the list has no items
                val isEmpty = (loadStates.refresh is LoadState.NotLoading) && (feedFragment.feedAdapter.itemCount == 0)
                // Only a finished refresh with zero adapter items counts as empty; a loading or
                // error refresh hides the animation.
                feedFragment.binding!!.emptyAnimation.visibility = if (isEmpty) View.VISIBLE else View.GONE
                if (isEmpty) {
                     feedFragment.binding!!.emptyAnimation.playAnimation()
                } else {
                     feedFragment.binding!!.emptyAnimation.cancelAnimation()
                }
                return Unit
            }
            5 -> {
                val preferences = receiver as SessionPreferences
                val value = argument as String
                val mutablePreferences = p1 as MutablePreferences
                mutablePreferences[SessionPreferences.VALUE_KEY] = value
                // The value is already stored under VALUE_KEY in the MutablePreferences passed in
                // before updatePreferences receives them.
                preferences.updatePreferences(mutablePreferences, value)
                // Unlike every other branch, this one returns null instead of Unit.
                return null
            }
            else -> {
                val destination = receiver as NavDestination
                val controller = argument as NavController
                val builder = p1 as NavOptionsBuilder
                // Navigation's own deep-link options lambda is private: the same options through
                // its public builder, no animations and the stack cleared to the graph's root.
                builder.anim { enter = 0; exit = 0 }
                // popUpTo the graph's own id with inclusive set clears the back stack up to and
                // including the graph root.
                builder.popUpTo(controller.graph.id) { inclusive = true }
                return Unit
            }
        }
    }
}
