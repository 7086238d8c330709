/*
 * Bundles many unrelated callback roles into one class, where the integer kind chosen at
 * construction and the type of target decide which role an instance plays. Feed view holders use
 * it to swap a loading animation for a thumbnail or placeholder, and the interstitial ad flow uses
 * it to reload after a hide or display failure and to retry failed loads with growing delays.
 * Settings code uses it to read a cached JSON settings file, pick a transform, and continue
 * startup or crash-time sending through Play services Tasks. Analytics events become timestamped
 * breadcrumb strings, and inset changes refresh a dialog's callback. Because target is cast
 * without checks, each method works only on an instance built with the matching target type.
 */
package app.listeners

import F1.C_2
import J.s_2
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.utils.MyApp
import app.ads.AdManager
import app.ui.DelayedAction
import app.feed2.CategoryViewHolder
import app.feed2.FeedPageViewHolder
import app.feed2.SliderViewHolder
import app.feed2.HomeNewsViewHolder
import app.feed2.PollViewHolder
import app.feed2.StoryImageViewHolder
import app.feed2.StoryViewHolder
import app.api.ApiService
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.ads.ApplicationComponent
import app.ads.ViewModelCImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.StringWriter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements every role's interfaces at once, so a method being callable says nothing about
 * whether this instance was built for it.
 */
class CallbackDispatcher : OnCompleteListener<Any?>, SuccessContinuation<Any?, Void?>, OnApplyWindowInsetsListener, MaxAdListener, E1.a_2, D1.a_2, D1.b_2, D0.a_2, x2.f, MediaViewListener, ComponentSupplier, ViewModelComponentBuilder {

    /**
     * Fixed at construction. Only onSuccess, a and then branch on it; the other methods ignore it
     * and depend only on what target holds.
     */
    val kind: Int

    /**
     * The object each role acts on. It is mutable because b stores the breadcrumb handler here
     * after construction, and onEvent reads it back.
     */
    var target: Any?

    var extra: Any? = null


    /**
     * General form. extra is only stored; none of this class's methods read it.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * The ad callbacks below create instances this way, with the application as target and kind
     * 24.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    constructor(api: ApiService) {
        this.kind = 10
        this.target = api
    }

    /**
     * Kind 21 keeps the view group's overlay, not the group itself.
     */
    constructor(view: ViewGroup) {
        this.kind = 21
        this.target = view.getOverlay()
    }

    /**
     * Kind 22 targets the settings cache file, with fileStore.c as the parent path;
     * readCachedSettings opens exactly this file.
     */
    constructor(fileStore: L1.c) {
        this.kind = 22
        this.target = File(fileStore.c, "com.crashlytics.settings.json")
    }

    /**
     * Kind 27 starts with an empty concurrent map of initial capacity 16, which getCached reads.
     * Any other kind leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                this.target = ConcurrentHashMap<Any, Any>(16)
            }

            else -> this.target = null
        }
    }

    /** Kind 26: the application's component supplier; the target is the application. */
    override fun get(): Any = ApplicationComponent(ApplicationContextModule(target as Application))

    /**
     * Kind 25: the view-model component builder over the application component (target) and the
     * retained component (extra). No view model reads the handle or the lifecycle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    /**
     * Like savedStateHandle, returns this, so chained builder calls all act on the same instance
     * before build.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Makes a new component from target on every call. Since the setters above discard their
     * arguments, the result depends only on the application component.
     */
    override fun build(): ViewModelComponent = ViewModelCImpl(target as ApplicationComponent)

    companion object {
        // Produces {"name": event, "parameters": {...}}; for example, a bundle with id=5 and event
        // "open" gives {"name":"open","parameters":{"id":5}}. Values are put as-is, so
        // JSONObject.put can throw JSONException, for example on a non-finite double. A null
        // bundle fails the !! check, and a null event leaves out the "name" key.
        @JvmStatic
        fun buildEventJson(bundle: Bundle?, event: String?): String {
            val enclosingObject = JSONObject()
            val parameterObject = JSONObject()
            for (key in bundle!!.keySet()) {
                parameterObject.put(key, bundle[key])
            }
            enclosingObject.put("name", event)
            enclosingObject.put("parameters", parameterObject)
            return enclosingObject.toString()
        }
    }

    /**
     * Builds an encoder from the four settings in the U1.d target, then calls h and j. It flushes
     * encoder.b before the buffer is read, so text still held in that writer reaches the
     * StringWriter.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = this.target as U1.d
            val encoder = U1.e(writer, config.a, config.b, config.c, config.d)
            encoder.h(value)
            encoder.j()
            encoder.b.flush()
        } catch (e: IOException) {
            // an encoding failure returns whatever was written so far
        }
        return writer.toString()
    }

    /**
     * Two-level lookup: descriptor selects an inner map in the kind-27 map, then key selects the
     * value. A descriptor with no entry gives null instead of throwing.
     */
    fun getCached(descriptor: P3.g, key: T3.n_2?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = (this.target as ConcurrentHashMap<Any, Map<Any?, Any?>>)[descriptor]
        return map?.get(key)
    }

    /**
     * Logs the crash, submits an F1.k job (carrying the current time, throwable, thread and
     * settings provider) to controller.e_2.a, and passes the returned task to C_2.a. A
     * TimeoutException is logged as a settings timeout and any other Exception is logged
     * generically, so neither propagates to the caller.
     */
    fun handleUncaughtException(settingsProvider: s_2?, thread: Thread, throwable: Throwable?) {
        val controller = this.target as F1.m
        // Locking the controller means crashes arriving on several threads at once are handled one
        // at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            C1_2.n()
            val task = controller.e_2.a.b(F1.k(controller, System.currentTimeMillis(), throwable, thread, settingsProvider))
            try {
                C_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Only settings_version 3 selects X1.f(3). Any other version, for example 2, logs and falls
     * back to U0.e(3), so parsing goes on instead of failing. A missing settings_version makes
     * getInt throw JSONException. The chosen transform's d builds the result from the B1.d target
     * and the JSON.
     */
    fun parseSettings(json: JSONObject): N1.c {
        val version = json.getInt("settings_version")
        val transform: N1.d
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = U0.e(3)
        } else {
            transform = X1.f(3)
        }
        return transform.d(this.target as B1.d, json)
    }

    /**
     * Returns null both when the kind-22 file is absent and when reading or parsing fails, so
     * callers cannot tell these cases apart.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = this.target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(settingsFile)
            return JSONObject(F1.f.i(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // The finally block runs on every path, including the missing-file return, where it
            // receives a stream that is still null.
            F1.f.b(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Each branch hides the loader, stops its animation and shows the thumbnail. The step order
     * differs by holder, but the end state is the same. Any kind outside 12 to 17 is treated as a
     * StoryViewHolder.
     */
    override fun onSuccess() {
        when (this.kind) {
            12 -> {
                val categoryViewHolder = this.target as CategoryViewHolder
                categoryViewHolder.binding.lottieVideoLoader.visibility = View.GONE
                categoryViewHolder.binding.lottieVideoLoader.cancelAnimation()
                categoryViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
            }

            13 -> {
                val feedPageHolder = this.target as FeedPageViewHolder
                feedPageHolder.binding.newsThumbnail.visibility = View.VISIBLE
                feedPageHolder.binding.lottieVideoLoader.cancelAnimation()
                feedPageHolder.binding.lottieVideoLoader.visibility = View.GONE
            }

            14 -> {
                val sliderViewHolder = this.target as SliderViewHolder
                sliderViewHolder.binding.lottieVideoLoader.visibility = View.GONE
                sliderViewHolder.binding.lottieVideoLoader.cancelAnimation()
                sliderViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
            }

            15 -> {
                val homeNewsViewHolder = this.target as HomeNewsViewHolder
                homeNewsViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
                homeNewsViewHolder.binding.lottieVideoLoader.cancelAnimation()
                homeNewsViewHolder.binding.lottieVideoLoader.visibility = View.GONE
            }

            16 -> {
                val pollViewHolder = this.target as PollViewHolder
                pollViewHolder.binding.lottieVideoLoader.visibility = View.GONE
                pollViewHolder.binding.lottieVideoLoader.cancelAnimation()
                pollViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
            }

            17 -> {
                val storyImageViewHolder = this.target as StoryImageViewHolder
                storyImageViewHolder.binding.lottieVideoLoader.visibility = View.GONE
                storyImageViewHolder.binding.lottieVideoLoader.cancelAnimation()
                storyImageViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
            }

            else -> {
                val storyViewHolder = this.target as StoryViewHolder
                storyViewHolder.binding.newsThumbnail.visibility = View.VISIBLE
                storyViewHolder.binding.lottieVideoLoader.cancelAnimation()
                storyViewHolder.binding.lottieVideoLoader.visibility = View.GONE
            }
        }
    }

    /**
     * Every branch hides the loader. Kinds 13, 15, 17 and the default also stop it, show the
     * thumbnail and set the placeholder. Kinds 12 and 14 only stop the animation, leaving the
     * thumbnail alone. Kind 16 sets the placeholder without stopping the animation or changing
     * thumbnail visibility.
     */
    override fun a() {
        when (this.kind) {
            12 -> {
                val holder = this.target as CategoryViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                holder.binding.lottieVideoLoader.cancelAnimation()
            }

            13 -> {
                val holder = this.target as FeedPageViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                val binding = holder.binding
                binding.lottieVideoLoader.cancelAnimation()
                binding.newsThumbnail.visibility = View.VISIBLE
                binding.newsThumbnail.setImageResource(R.drawable.place_holder)
            }

            14 -> {
                val holder = this.target as SliderViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                holder.binding.lottieVideoLoader.cancelAnimation()
            }

            15 -> {
                val holder = this.target as HomeNewsViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                val binding = holder.binding
                binding.lottieVideoLoader.cancelAnimation()
                binding.newsThumbnail.visibility = View.VISIBLE
                binding.newsThumbnail.setImageResource(R.drawable.place_holder)
            }

            16 -> {
                val holder = this.target as PollViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                holder.binding.newsThumbnail.setImageResource(R.drawable.place_holder)
            }

            17 -> {
                val holder = this.target as StoryImageViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                val binding = holder.binding
                binding.lottieVideoLoader.cancelAnimation()
                binding.newsThumbnail.visibility = View.VISIBLE
                binding.newsThumbnail.setImageResource(R.drawable.place_holder)
            }

            else -> {
                val holder = this.target as StoryViewHolder
                holder.binding.lottieVideoLoader.visibility = View.GONE
                val binding = holder.binding
                binding.lottieVideoLoader.cancelAnimation()
                binding.newsThumbnail.visibility = View.VISIBLE
                binding.newsThumbnail.setImageResource(R.drawable.place_holder)
            }
        }
    }

    /**
     * Replaces whatever the constructor put in target. Until this runs, onEvent's null check drops
     * every event.
     */
    override fun b(handler: F1.p_2?) {
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun h(bundle: Bundle?) {
        (this.target as w1.c).a(bundle, "clx", "_ae")
    }

    override fun onComplete(mediaView: MediaView?) {
        (this.target as G.e).d?.onVideoComplete()
    }

    /**
     * An exception resumes the target with failure. A cancelled task with no exception calls
     * g(null). Otherwise the target resumes with the result. Because the exception is checked
     * first, a failed task is never treated as cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val target = this.target as C3.j<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                target.g(null)
                return
            }
            target.resumeWith(Result.success(task.result))
            return
        }
        target.resumeWith(Result.failure(exception))
    }

    /**
     * Kind 7 handles the crash-time path and every other kind handles startup. Both return an
     * already-completed task when the settings are null.
     */
    override fun then(results: Any?): Task<Void?> {
        when (this.kind) {
            7 -> {
                val appSettingsData = results as N1.c?
                val controller = (this.target as F1.k).e
                return if (appSettingsData == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    Tasks.forResult<Void?>(null)
                } else {
                    // The returned task completes only after both started tasks finish, unlike the
                    // startup branch, which returns a completed task at once.
                    Tasks.whenAll(F1.m.a(controller), controller.m.g(controller.e_2.a, null))
                }
            }

            else -> {
                val settingsData = results as N1.c?
                val startup = this.target as A.c
                return if (settingsData == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
                    Tasks.forResult<Void?>(null)
                } else {
                    // Neither started step is awaited; q is completed right after they are
                    // started.
                    val controller = startup.c_3
                    F1.m.a(controller)
                    controller.m.g(controller.e_2.a, null)
                    controller.q.trySetResult(null)
                    Tasks.forResult<Void?>(null)
                }
            }
        }
    }


    /**
     * On each inset change, removes the previous callback from dialog.a.W, builds a new C0.o_2
     * from dialog.d and the insets, applies it to the window, and registers it. The contains check
     * keeps a single copy in the list. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = this.target as C0.p_2
        val previousCallback = dialog.h
        if (previousCallback != null) {
            dialog.a.W.remove(previousCallback)
        }
        if (insets != null) {
            val edgeToEdgeCallback = C0.o_2(dialog.d, insets)
            dialog.h = edgeToEdgeCallback
            edgeToEdgeCallback.e(dialog.window)
            val currentCallback = dialog.h
            val list = dialog.a.W
            if (!list.contains(currentCallback)) {
                list.add(currentCallback)
            }
        }
        return insets
    }

    /**
     * Queues an F1.q_2 job holding the event JSON prefixed with "$A$:" and a time relative to
     * core.d; for example, with core.d at 1000 and the clock at 5000, the job gets 4000. A
     * JSONException is logged and dropped, but a null params fails the !! in buildEventJson,
     * outside this catch.
     */
    override fun onEvent(name: String?, params: Bundle?) {
        val handler = this.target as F1.p_2?
        if (handler != null) {
            try {
                val eventJson = "\$A\$:${buildEventJson(params, name)}"
                val core = handler.a
                val currentTimeMillis: Long = System.currentTimeMillis() - core.d
                core.o.a.a(F1.q_2(core, currentTimeMillis, eventJson, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * This and the following media view callbacks do nothing; only onComplete reacts.
     */
    override fun onPause(mediaView: MediaView?) {

    }

    override fun onPlay(mediaView: MediaView?) {

    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {

    }

    override fun onFullscreenBackground(mediaView: MediaView?) {

    }

    override fun onFullscreenForeground(mediaView: MediaView?) {

    }

    override fun onExitFullscreen(mediaView: MediaView?) {

    }

    override fun onEnterFullscreen(mediaView: MediaView?) {

    }


    /**
     * Resetting the shared counter makes the next load failure start the backoff again at 2
     * seconds.
     */
    override fun onAdLoaded(ad: MaxAd) {
        AdManager.retryAttempt = 0.0
    }

    /**
     * Replaces AdManager's interstitial with a fresh one for the configured unit and starts
     * loading it, with a kind-24 listener on the same application. Without a config or a unit,
     * nothing happens. It does not call onInterstitialClosed.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val application = this.target as MyApp
        val adsConfig = AdManager.adsConfig
        if (adsConfig != null) {
            val apInterstitial = adsConfig.apInterstitial
            if (apInterstitial != null) {
                val interstitialAd = MaxInterstitialAd(apInterstitial, application)
                AdManager.maxInterstitialAd = interstitialAd
                interstitialAd.setListener(CallbackDispatcher(application, 24))
                AdManager.maxInterstitialAd.loadAd()
                return
            }
        }
    }

    /**
     * Reloads the same way as onAdDisplayFailed, then runs onInterstitialClosed, if set, whether
     * or not a reload started.
     */
    override fun onAdHidden(ad: MaxAd) {

        val application = this.target as MyApp
        val adsConfig = AdManager.adsConfig
        if (adsConfig != null) {
            val apInterstitial = adsConfig.apInterstitial
            if (apInterstitial != null) {
                val interstitialAd = MaxInterstitialAd(apInterstitial, application)
                AdManager.maxInterstitialAd = interstitialAd
                interstitialAd.setListener(CallbackDispatcher(application, 24))
                AdManager.maxInterstitialAd.loadAd()
            }
        }
        AdManager.onInterstitialClosed?.invoke()
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    /**
     * Posts DelayedAction(context, 7) after 2^min(6, attempts) seconds: attempt 1 waits 2 s,
     * attempt 3 waits 8 s, and attempt 6 or later waits 64 s. Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AdManager.retryAttempt = AdManager.retryAttempt + 1.0
        // exponential backoff, capped at 2^6 seconds
        val delay = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, AdManager.retryAttempt)).toLong())
        val handler = Handler()
        val context = this.target as MyApp
        handler.postDelayed(DelayedAction(context, 7), delay)
    }

}
