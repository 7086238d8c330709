// Stand-in for firebase-sessions' session DataStore (renamed): the key the session id is stored
// under, and the session id last written.
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SessionPreferences {
    @Volatile
    var sessionId: String? = null
        private set

    fun updatePreferences(preferences: MutablePreferences, value: String) {
        sessionId = preferences[VALUE_KEY] ?: value
    }

    companion object {
        @JvmField
        val VALUE_KEY: Preferences.Key<String> = stringPreferencesKey("session_id")
    }
}
