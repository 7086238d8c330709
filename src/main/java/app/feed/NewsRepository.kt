package app.feed

import android.content.Context
import android.provider.Settings
import app.listeners.CallbackDispatcher
import app.api.ApiService

class NewsRepository(
    val api: ApiService,
    val settings: CallbackDispatcher,
    private val context: Context
) {
    /** The API, under the name PagedResponseSource reads it. */
    val service: ApiService get() = api

    /**
     * Preferences are read on every call, so a newly saved language applies at once.
     */
    fun getLanguageId(): Int {
        // Language id stored in the app's preferences; -1 when none is saved
        val prefs = context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
        return prefs.getInt("language_id", -1)
    }

    /** This device's id, sent with each up- or down-vote. */
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
