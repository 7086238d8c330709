package app.ui.main

import F3.u_2
import com.ralnevo.Shortsnews.ui.MainActivity

/**
 * Reacts to shared UI state changes coming from the app state view model.
 */
internal suspend fun collectSharedState(activity: MainActivity) {
    // Each emission, whatever its value, resets markAdOpen to false.
    u_2.l(activity.appStateViewModel.sharedState).collect { state ->
        activity.appStateViewModel.markAdOpen(false)
    }
}
