package notifications

import android.content.Context
import android.content.SharedPreferences
import app.ui.main.showExitDialogAfterDelay
import com.ralnevo.Shortsnews.ui.MainActivity

/** The notifications setting, kept with the app's other preferences. */
object NotificationPrefs {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)

    fun setNotificationsEnabled(context: Context, enabled: Boolean) {
        getPreferences(context).edit().putBoolean("notification_enabled", enabled).apply()
    }

    /** Asks for the permission to notify: the dialog whose buttons request it or put it off. */
    suspend fun requestPermission(activity: MainActivity) = showExitDialogAfterDelay(activity)
}
