package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * One-time start of the app's services: Firebase, which analytics and messaging use.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
