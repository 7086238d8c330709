/*
 * Gathers small framework callbacks into one class, where kind picks the behavior only for create
 * and onApplyWindowInsets. create resolves an executor, a fixed instance or a transport factory
 * from a component container. onApplyWindowInsets pads a view using the system-bar insets. The
 * other methods ignore kind: they convert a report to UTF-8 bytes, log settings and consent
 * failures, and after a report is enqueued, delete its file and return success as a Boolean.
 * Nothing is shared between calls except the final kind.
 */
package app.listeners

import A1.r_2
import F1.B_2
import I1.O0_2
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updatePadding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import android.content.Context
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import com.ralnevo.Shortsnews.utils.MyApp
import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

/**
 * `kind` selects which component create() returns and which padding onApplyWindowInsets applies.
 */
class FallbackCallbacks : ComponentFactory<Any?>, OnFailureListener, DeferredHandler<Any>, Continuation<Any?, Boolean>, TransportScheduleCallback, OnApplyWindowInsetsListener, Transformer<Any?, Any>, ConsentInformation.OnConsentInfoUpdateFailureListener {

    val kind: Int

    /**
     * The source is ignored. Kind 6 falls through to TransportRegistrar.a in create().
     */
    constructor(source: B_2) {
        this.kind = 6
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Turns the report into text through J1.a_2.a.c and returns that text's UTF-8 bytes.
     */
    override fun apply(value: Any?): Any {
        val report = value as O0_2
        return J1.a_2.a.c(report).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Kinds 0, 1 and 2 fetch the executor service bound under the Background, Blocking and
     * Lightweight qualifiers. Kind 3 returns a fixed instance. Kind 26 builds a factory for
     * CCTDestination.INSTANCE, and kind 27 and every other kind, including 6, use the legacy
     * destination.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (this.kind) {
            0 -> container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))

            1 -> container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))

            2 -> container.get(Qualified.qualified(Lightweight::class.java, ScheduledExecutorService::class.java))

            3 -> {
                r_2.INSTANCE
            }

            26 -> transportFactory(container, CCTDestination.INSTANCE)

            27 -> transportFactory(container, CCTDestination.LEGACY_INSTANCE)

            else -> transportFactory(container, CCTDestination.LEGACY_INSTANCE)
        }
    }

    /**
     * Initializes TransportRuntime with the container's Context before getInstance, which requires
     * prior initialization. Each call makes a new factory.
     */
    private fun transportFactory(container: ComponentContainer, destination: CCTDestination): Any {
        TransportRuntime.initialize(container.get(Context::class.java))
        return TransportRuntime.getInstance().newFactory(destination)
    }

    /**
     * Ignores the scheduling outcome, including a non-null exception.
     */
    override fun onSchedule(e: Exception?) {

    }

    /**
     * Every call ends in ClassCastException after provider.get() has run.
     */
    override fun handle(provider: Provider<Any>) {
        provider.get()
        // the provided value never has the type expected here
        throw ClassCastException()
    }

    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    /**
     * Returns true only for a successful task. In that case it logs the enqueued report's b and
     * deletes result.c; a failed delete is logged but does not change the result.
     */
    override fun then(results: Task<Any?>): Boolean {
        val isSuccessful: Boolean
        if (results.isSuccessful) {
            val result = results.result as F1.a_2
            val logger = C1.d.a
            logger.b("Crashlytics report successfully enqueued to DataTransport: ${result.b}")
            val file = result.c
            if (file.delete()) {
                logger.b("Deleted report file: ${file.path}")
            } else {
                logger.f("Crashlytics could not delete report file: ${file.path}", null)
            }
            isSuccessful = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", results.exception)
            isSuccessful = false
        }
        return isSuccessful
    }

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        val logTag = MyApp.DEFAULT_FLAGS
        // A null formError fails the !! before anything is logged.
        val errorCode = formError!!.errorCode
        Log.e("UMP", "Consent Request Error: $errorCode")
    }



    /**
     * Every branch pads left and right with the system-bar insets and differs only in top and
     * bottom. Take insets with top 63 and bottom 42 as an example: kind 14 gives top 0 and bottom
     * 42; kinds 16 to 23 and the default give top 63 and bottom 0; kind 24 gives 0 for both. Kinds
     * 14 to 23 return the insets for child views, while 24 and the default return CONSUMED.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            14 -> {
                val inset = insets!!.getInsets(systemBars())
                view!!.updatePadding(left = inset.left, top = 0, right = inset.right, bottom = inset.bottom)
                return insets
            }

            16, 17, 18, 19, 20, 23 -> {
                val inset = insets!!.getInsets(systemBars())
                view!!.updatePadding(left = inset.left, top = inset.top, right = inset.right, bottom = 0)
                return insets
            }

            21, 22 -> {
                val inset = insets!!.getInsets(systemBars())
                view!!.updatePadding(left = inset.left, top = inset.top, right = inset.right, bottom = 0)
                return insets
            }

            24 -> {
                val inset = insets!!.getInsets(systemBars())
                view!!.updatePadding(left = inset.left, top = 0, right = inset.right, bottom = 0)
                return WindowInsetsCompat.CONSUMED
            }

            else ->{
                val inset = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                view!!.setPadding(inset.left, inset.top, inset.right, 0)
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

}
