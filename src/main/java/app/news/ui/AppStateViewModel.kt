package app.news.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether a full-screen ad is open, shared by the activity. */
class AppStateViewModel : ViewModel() {

    private val adOpen = MutableStateFlow(false)

    val sharedState: StateFlow<Boolean> = adOpen

    fun markAdOpen(open: Boolean) {
        adOpen.value = open
    }

    /** Suspends while collecting; each state change resets the flag. */
    suspend fun observeAppState() {
        sharedState.collect { markAdOpen(false) }
    }
}
