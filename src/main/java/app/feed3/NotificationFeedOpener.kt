package app.feed3

import androidx.navigation.fragment.findNavController
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment

/** Kind 1: a tapped news notification opens the feed at its story; other types open nothing. */
class NotificationFeedOpener(private val fragment: NotificationFragment, private val kind: Int) :
    (NotificationEntity) -> Unit {
    override fun invoke(notification: NotificationEntity) {
        val newsId = notification.id.removePrefix("news_").toIntOrNull()
        if (notification.type == "news" && newsId != null) {
            fragment.findNavController().navigate(ActionNotificationToFeedDirections(newsId))
        }
    }
}
