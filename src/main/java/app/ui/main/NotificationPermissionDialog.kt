/*
 * Waits five seconds, then shows a non-cancelable dialog whose two buttons share the dialog and
 * activity and differ only in listener kind, 0 or 1.
 */
package app.ui.main

import android.app.Dialog
import android.view.WindowManager
import android.widget.Button
import app.ads.NotificationPermissionListener
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.MainActivity
import kotlinx.coroutines.delay

internal suspend fun showNotificationPermissionDialogAfterDelay(activity: MainActivity) {
    // If the calling coroutine is cancelled during this wait, no dialog is ever shown.
    delay(5000)
    val dialog = Dialog(activity).apply {
        setContentView(R.layout.dialog_watch_ad_before_launching_ext)
        setCancelable(false)
        findViewById<Button>(R.id.btnPositive).setOnClickListener(
            NotificationPermissionListener(this, activity, 0)
        )
        findViewById<Button>(R.id.btnNegative).setOnClickListener(
            NotificationPermissionListener(this, activity, 1)
        )
    }

    dialog.show()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // Width is 90 percent of the screen, for example 1080 px gives 972.
    dialog.window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
}
