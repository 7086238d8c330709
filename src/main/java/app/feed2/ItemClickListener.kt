package app.feed2

import android.view.View
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity

/** A row's tap; kind 4: a notification row hands its notification to the adapter's listener. */
class ItemClickListener(
    private val adapter: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (adapter as HomeNewsAdapter).onItemClick(first)
            4 -> (adapter as NotificationAdapter).onItemClick(second as NotificationEntity)
        }
    }
}
