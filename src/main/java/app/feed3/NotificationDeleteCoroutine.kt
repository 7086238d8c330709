package app.feed3

import androidx.room.util.performSuspending
import app.data.room.StringArgumentFunction
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment

// Deletes the given notification from the database inside a write transaction.
internal suspend fun deleteNotification(fragment: NotificationFragment, entity: NotificationEntity): Unit {
    val viewModel = fragment.viewModel
    val id = entity.id
    // Only the entity's id is passed on to the statement. Its other fields play no part.
    performSuspending(viewModel.repository.notificationDao.database, false, true, StringArgumentFunction(id, 0))
}
