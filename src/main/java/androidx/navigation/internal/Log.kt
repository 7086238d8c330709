/*
 * Forwards info-level messages unchanged to Android's platform logger.
 */
package androidx.navigation.internal

internal class Log_2 {
    companion object {
        /**
         * Callable without an instance, as Log_2.i(tag, message).
         */
        fun i(tag: String, message: String) {
            android.util.Log.i(tag, message)
        }
    }
}
