package app.update

import android.app.Activity
import android.util.Log
import adapters.SuccessListenerAdapter
import app.ads.InAppUpdateListener
import app.ads.UpdateStateListener

/**
 * In-app update for one activity: listens for install states, asks the store whether an update is
 * available and starts its flow (InAppUpdateListener kind 0).
 */
class InAppUpdateManager(@JvmField val activity: Activity) {
    @JvmField
    val updateManager: Any = e1.f(activity)

    val appUpdateManager: Any
        get() = updateManager

    var stateListener: i1.a_2<*>? = null

    fun checkForUpdate() {
        val manager = updateManager as e1.f
        val listener = UpdateStateListener(this)
        stateListener = listener
        synchronized(manager) { manager.b.a(listener) }
        manager.a().addOnSuccessListener(SuccessListenerAdapter(InAppUpdateListener(this, 0), 13))
    }

    fun onUpdateDownloaded() {
        Log.d("InAppUpdate", "Update downloaded")
    }
}
