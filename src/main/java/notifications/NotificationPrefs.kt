package notifications

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.ui.main.showNotificationPermissionDialogAfterDelay
import com.ralnevo.Shortsnews.ui.MainActivity
import com.ralnevo.Shortsnews.utils.MyFirebaseMessagingService

/** The notifications setting, kept with the app's other preferences. */
object NotificationPrefs {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)

    /** Stores the setting and turns the push service on or off, so that pushes stop reaching the app. */
    fun setNotificationsEnabled(context: Context, enabled: Boolean) {
        getPreferences(context).edit().putBoolean("notification_enabled", enabled).apply()
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, MyFirebaseMessagingService::class.java),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /** Asks for the permission to notify: the dialog whose buttons request it or put it off. */
    suspend fun requestPermission(activity: MainActivity) = showNotificationPermissionDialogAfterDelay(activity)
}
