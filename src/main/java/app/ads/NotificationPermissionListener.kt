/*
 * Handles a click on a notification permission dialog: every kind dismisses the dialog and records
 * in private preferences that it was shown and when, and kind 0 also asks for the permission. Both
 * branches write the same preferences file, so later reads of dialog_shown and last_request_time
 * reflect whichever button was pressed.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat

class NotificationPermissionListener(
    val dialog: Dialog,
    val activity: Activity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                val sharedPreferences = activity.getSharedPreferences("notification_permission_prefs", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("dialog_shown", true)
                editor.putLong("last_request_time", System.currentTimeMillis())
                editor.apply()
                // The runtime notification permission exists from Android 13 on; the answer comes
                // back through the activity's permission result callback with request code 1001.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissions = arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS)
                    ActivityCompat.requestPermissions(
                        activity,
                        /* permissions = */ permissions,
                        /* requestCode =*/ 1001
                    )
                } else {
                    // Older versions need no runtime request for notifications, so the granted
                    // flag is stored directly.
                    val permissionPreferences =
                        activity.getSharedPreferences("notification_permission_prefs", Context.MODE_PRIVATE)
                    val permissionEditor = permissionPreferences.edit()
                    permissionEditor.putBoolean("permission_granted", true)
                    permissionEditor.apply()
                }
            }

            else -> {
                dialog.dismiss()
                val sharedPreferences = activity.getSharedPreferences("notification_permission_prefs", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("dialog_shown", true)
                editor.putLong("last_request_time", System.currentTimeMillis())
                editor.apply()
            }
        }
    }
}
