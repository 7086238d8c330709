package androidx.navigation.internal

internal actual class Log actual constructor() {
    actual companion object {
        /**
         * Forwards info-level messages to the platform log under the given tag.
         */
        actual fun i(tag: String, message: String) {
            android.util.Log.i(tag, message)
        }
    }
}
