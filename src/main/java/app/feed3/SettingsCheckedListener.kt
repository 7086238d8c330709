package app.feed3

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment
import notifications.NotificationPrefs

/** The settings switches: 0 notifications, 1 dark mode, stored where the app reads them. */
class SettingsCheckedListener(private val fragment: SettingsFragment, private val index: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val context = fragment.requireContext()
        if (index == 0) {
            NotificationPrefs.setNotificationsEnabled(context, isChecked)
        } else {
            NotificationPrefs.getPreferences(context).edit().putBoolean("dark_mode", isChecked).apply()
            // As MyApp applies it at start; the activity is recreated in the new mode.
            AppCompatDelegate.setDefaultNightMode(
                if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
