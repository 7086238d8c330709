/*
 * Creates a handler on the main looper whose messages are asynchronous, choosing the construction
 * path by SDK level. The companion keeps one such handler, wrapped, from class initialization on.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandler{

    companion object {

        const val DEFAULT_FLAG = 0

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * runCatching turns any reflection failure during class initialization into a null field,
         * so the class still loads when no handler can be built.
         */
        private val mainHandler: HandlerWrapper? = runCatching {
            HandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()


        // Builds a handler with asynchronous messages, through reflection where the public API is missing.
        fun createMainHandler(looper: Looper): Handler {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    // On P and later createAsync is static, so invoke gets null as its receiver;
                    // if the method is missing, this path throws instead of falling back.
                    val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsync.invoke(null, looper) as Handler
                }
                else -> {
                    // If the three-argument constructor is absent, the early return falls back to
                    // a plain Handler, whose messages are not asynchronous.
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    }
                    catch (e: NoSuchMethodException) {
                        return Handler(looper)
                    }
                    // The trailing true is the async flag, and the null callback leaves message
                    // dispatch to the handler itself.
                    constructor.newInstance(looper, null, true)
                }
            }
        }
    }
}
