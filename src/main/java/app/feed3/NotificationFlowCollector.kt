/*
 * Keeps the notification list and its empty state in step with the database by collecting a Room
 * query flow and updating the adapter and views on each emitted list.
 */
package app.feed3

import android.view.View
import androidx.room.coroutines.createFlow
import app.room.tracker.AllNotificationsQuery
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment
import kotlinx.coroutines.flow.collectLatest

// Observes the notifications table and toggles between the list and the empty-state animation.
internal suspend fun collectNotifications(fragment: NotificationFragment): Unit {
    // The flow reruns the query whenever Room records a change to the "notifications" table;
    // collectLatest cancels the handling of an older list when a newer one arrives.
    createFlow(
            fragment.viewModel.repository.notificationDao.database,
            false,
            arrayOf("notifications"),
            AllNotificationsQuery(2)
        ).collectLatest { notifications ->
            fragment.notificationAdapter.submitList(notifications)
            // The adapter always gets the list, but views are touched only while the fragment is
            // added and its binding is non-null, because an emission can arrive after the view has
            // gone.
            if (fragment.isAdded && fragment._binding != null) {
                // An empty result shows and plays the empty-state animation and hides the list.
                if (notifications.isEmpty()) {
                    fragment._binding!!.notyAnimation.visibility = View.VISIBLE
                    fragment._binding!!.notyAnimation.playAnimation()
                    fragment._binding!!.rvNotification.visibility = View.GONE
                } else {
                    // With items present, the animation is hidden and cancelled so it does not
                    // keep running off screen.
                    fragment._binding!!.notyAnimation.visibility = View.GONE
                    fragment._binding!!.notyAnimation.cancelAnimation()
                    fragment._binding!!.rvNotification.visibility = View.VISIBLE
                }
            }
        }
}
