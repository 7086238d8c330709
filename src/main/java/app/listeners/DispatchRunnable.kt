/*
 * Runs one of many small tasks, chosen by an integer op, casting target and param to whatever
 * types that op expects. The share flow chains ops: op 7 writes an image to the cache and builds a
 * send intent, then posts op 8 on success or op 9 on failure to the main looper. Both carry the
 * ShareCallback, so its dialog is dismissed either way. Other ops fill futures or task sources,
 * report a finished job, or forward to listeners and static helpers. Ops that match no branch log
 * and throw a fragment policy violation.
 */
package app.listeners

import A1.b_2
import A1.j
import A1.l
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import app.compose.ShareCallback
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.ralnevo.Shortsnews.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/** Runnable that runs one of several tasks, chosen by [op], on [target] and [param]. */
class DispatchRunnable(val op: Int, val target: Any?, val param: Any?) : Runnable {

    /**
     * A param or target of the wrong type for its op fails with ClassCastException before any work
     * is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (op) {
            // Priority and the optional thread policy are applied to the current thread before the
            // runnable runs, so it runs under them; they are not restored afterwards.
            0 -> {
                val threadFactory = target as b_2
                val runnable = param as Runnable
                android.os.Process.setThreadPriority(threadFactory.c)
                val policy = threadFactory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
                return
            }
            1 -> {
                val callable = target as Callable<*>
                val future = (param as j).b as l<Any?>
                try {
                    // An Exception from the callable is stored in the future instead of reaching
                    // the caller; an Error is not caught.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
                return
            }
            2 -> (target as C3.j<*>).E(param as D3.d)
            3 -> (target as F1.m).c(param as String, false)
            4 -> (target as K3.g).h(param as K3.b_2, Unit)
            5 -> {
                val sender = target as M1.d
                val latch = param as CountDownLatch
                try {
                    val transport = sender.h
                    val priority = Priority.HIGHEST
                    val context = transport.b.withPriority(priority)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (e: Exception) {
                    // failures are ignored; the latch is released regardless
                }
                latch.countDown()
                return
            }
            6 -> {
                val service: JobService = target as JobInfoSchedulerService
                val parameters = param as JobParameters
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(parameters, false)
                return
            }
            SHOW_SHARED -> {
                val context = target as Context
                val shareCallback = param as ShareCallback
                try {
                    val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_banner)
                    // The millisecond timestamp keeps names apart; two shares in the same
                    // millisecond write to the same file.
                    val file = File(context.cacheDir, "shared_" + System.currentTimeMillis() + ".png")
                    // The use block closes the stream even if compress throws. PNG is lossless, so
                    // the quality value of 100 has no effect.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    // The authority must match a FileProvider configured for the app, or
                    // getUriForFile throws and the flow goes to op 9.
                    val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    val appName = context.getString(R.string.app_name)
                    val message = context.getString(R.string.share_news_text, appName)
                    // Appends a download line ending in the package name to the localized share
                    // text.
                    val text = message + " Download: https://play.google.com/store/apps/details?id=" +
                        context.packageName
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("image/png")
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                    intent.putExtra("android.intent.extra.TEXT", text)
                    // The flag lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The prepared intent goes to the main thread as op 8, where the dialog and
                    // activity are touched. Any Exception above, such as a failed write, is posted
                    // as op 9 instead.
                    Handler(Looper.getMainLooper()).post(DispatchRunnable(8, shareCallback, intent))
                } catch (e: Exception) {
                    Handler(Looper.getMainLooper()).post(DispatchRunnable(9, shareCallback, e))
                }
                return
            }
            8 -> {
                val shareCallback = target as ShareCallback
                // The dialog is dismissed before the chooser titled "Share App" is started from
                // the fragment.
                val chooser = Intent.createChooser(param as Intent, "Share App")
                shareCallback.dialog.dismiss()
                shareCallback.fragment.startActivity(chooser)
                return
            }
            9 -> {
                val shareCallback = target as ShareCallback
                val e = param as Exception
                shareCallback.dialog.dismiss()
                // When the exception has no message, the toast reads "Failed to share: null".
                Toast.makeText(shareCallback.fragment.requireContext(),
                    "Failed to share: " + e.message, Toast.LENGTH_SHORT).show()
                return
            }
            12 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(param as Typeface)
            // Each listener receives the tracker's state, read again for each listener.
            17 -> (target as List<ConstraintListener<Any?>>).forEach { it.onConstraintChanged((param as ConstraintTracker<*>).state) }
            // Ops 18 to 25 only pass target and param on to static helper methods.
            18 -> AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity, param as Long)
            19 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, param as h2_2)
            20 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, param as MotionEvent)
            21 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, param as WebView)
            22 -> com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2, param as AppLovinAd)
            23 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2,
                param as AppLovinNativeAdImpl)
            24 -> ImageViewUtils.b(target as ImageView, param as Bitmap)
            25 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, param as AppLovinAd)
            26 -> (target as f2.i_2).a(param as Intent)
            27 -> {
                // Same pattern as op 1: the task's result or its Exception completes the source.
                val task = target as f2.l
                val source = param as TaskCompletionSource<Any?>
                try {
                    source.setResult(task.b())
                } catch (e: Exception) {
                    source.setException(e)
                }
                return
            }
            // Here target is not read; only the violation is passed on.
            28 -> FragmentStrictMode.onPolicyViolation(param as Violation)
            else -> {
                // Any op not matched above, including 10, 11, 13 to 16 and values above 28, ends
                // here. The violation is logged with target as the name and then thrown, which
                // ends run().
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String, param as Violation)
                throw param
            }
        }
    }

    companion object {
        /**
         * Only the share op has a named constant; the other ops are written as literals.
         */
        internal const val SHOW_SHARED = 7
    }
}
