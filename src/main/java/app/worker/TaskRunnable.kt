/*
 * Runs one of many unrelated jobs from a single Runnable, chosen by an integer type code stored
 * with an untyped target. run() casts target to the class its branch expects, so a type and target
 * built together must match or a ClassCastException follows. The jobs cover bottom-sheet settling,
 * an RPC timeout, a task-runner worker loop, consent-form callbacks, split-install housekeeping,
 * app set ID expiry, measurement backgrounding, upload-service startup, trigger registration and
 * wake-lock timeout release. Branches share no state with each other; each one reads and writes
 * only through its target.
 */
package app.worker

import android.content.ComponentName
import android.content.Context
import android.util.Log
import appset.AppSetIdStore
import callbacks.ConnectionTask
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.internal.C_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.ump.ConsentInformation
import concurrent.TaskRunner
import connection.ConnectionCallback
import consent.ConsentError
import consent.ConsentFormLoader
import consent.ConsentInfoUpdater
import consent.FormLoadCallback
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import measurement.BackgroundEvent
import measurement.Cache
import measurement.Flags
import measurement.MeasurementRuntime
import measurement.Metadata
import measurement.Processor
import measurement.ServiceConnectionHandler
import measurement.ServiceMonitor
import measurement.ServiceTask
import measurement.SessionTracker
import measurement.Store
import measurement.TriggerRegistration
import measurement.ServiceConnectedTask
import measurement.DelayedTask
import measurement.UploadService
import measurement.UploadTrigger
import measurement.Validator
import options.ServiceOptions
import pending.PendingCall
import splitcompat.SplitCompatManager
import splitinstall.SplitInstallListenerRegistry
import util.ContextUtils
import wakelock.WakeLockWrapper

/**
 * target only gets a type inside run(). A code without a branch, such as 19, makes run() treat
 * target as an Exception and throw it wrapped in a RuntimeException.
 */
class TaskRunnable(
    val target: Any?,
    val type: Int,
) : Runnable {

    /**
     * The secondary constructors fix the type code for their target: 7 here, 14 for UploadTrigger
     * and 18 for UploadService.
     */
    constructor(
        apiCall: com.google.android.gms.common.api.internal.k,
        target: PendingCall,
    ) : this(target, 7)

    constructor(target: UploadTrigger, flag: Boolean) : this(target, 14)

    constructor(target: UploadService, options: ServiceOptions) : this(target, 18)

    /**
     * An instance can be submitted again unchanged, and the worker loop in branch 2 relies on this
     * to carry on in another thread.
     */
    override fun run() {
        when (type) {
            0 -> {
                val adsLoader = target as AdsLoader
                // Cleared at entry, so the loader's flag shows that this posted run has started,
                // whichever path follows.
                adsLoader.isScheduled = false
                val bottomSheet = adsLoader.behavior as BottomSheetBehavior<*>
                val helper = adsLoader.viewDragHelper
                // continueSettling returns true while the drag helper is still moving the view.
                // Settling then goes on through settleTo; otherwise the final state is committed.
                if (helper != null &&
                    helper.continueSettling(true)
                ) {
                    adsLoader.settleTo(adsLoader.targetState)
                } else {
                    val behavior = adsLoader.behavior as BottomSheetBehavior<*>
                    // Only a sheet still settling is moved to targetState. A state that changed
                    // meanwhile is left alone.
                    if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        behavior.state = adsLoader.targetState
                    }
                }
            }

            // Timeout for a pending RPC. trySetException returns false if the task has already
            // completed, so the warning is logged only when the timeout ended it.
            1 -> {
                val target = target as TaskCompletionSource<*>
                val ex = IOException("TIMEOUT")
                if (target.trySetException(ex)) {
                    Log.w("Rpc", "No response")
                }
            }

            // Worker loop: each task is taken while holding the runner's monitor but run after
            // releasing it. A null from awaitTaskToRun ends the loop and the thread's work.
            2 -> {
                target as TaskRunner
                while (true) {
                    val task = synchronized(target) {
                        target.awaitTaskToRun()
                    } ?: return
                    // Tasks handed out here must belong to a queue; the !! throws if one does not.
                    val queue = task.queue!!
                    // Checked once per task. When FINE logging is off, startNs stays -1 and is
                    // never read, because every later log call sits behind the same flag.
                    val loggerIsLoggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNs = if (loggerIsLoggable) {
                        System.nanoTime().also {
                            ContextUtils.log(task, queue, "starting")
                        }
                    } else {
                        -1L
                    }
                    // The flag lets finally tell a thrown task from a normal return without
                    // catching it. The original exception still propagates and ends this thread's
                    // loop.
                    var completedNormally = false
                    try {
                        TaskRunner.runTask(target, task)
                        completedNormally = true
                    } finally {
                        if (!completedNormally) {
                            // hand the loop to a fresh thread before the failure propagates
                            try {
                                (target.backend.executor as ThreadPoolExecutor).execute(this)
                            } finally {
                                // Placed in an inner finally, so the failure is logged even when
                                // re-submitting the loop throws.
                                if (loggerIsLoggable) {
                                    ContextUtils.log(
                                        task,
                                        queue,
                                        "failed a run in " + ContextUtils.formatDuration(System.nanoTime() - startNs)
                                    )
                                }
                            }
                        }
                    }
                    // Elapsed time is a nanoTime difference; for example, a start of 5,000,000 and
                    // an end of 7,500,000 pass 2,500,000 ns to formatDuration.
                    if (loggerIsLoggable) {
                        ContextUtils.log(
                            task,
                            queue,
                            "finished run in " + ContextUtils.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
            }

            // Clicks the field's end icon from code. jumpDrawablesToCurrentState then sets its
            // drawables straight to their current state instead of animating the press.
            3 -> {
                val target = target as TextInputLayout

                val trailingIconView = target.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)
                trailingIconView.performClick()
                trailingIconView.jumpDrawablesToCurrentState()
            }

            4 -> {
                (target as n_2).e()
            }

            5 -> {
                val client = ((target as ConnectionCallback).owner as n_2).b
                client.disconnect(
                    "${client.javaClass.name} disconnecting because it was signed out."
                )
            }

            6 -> {
                target as u_2

                val failureListener = target.h
                failureListener.n(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))
            }

            7 -> throw NullPointerException()

            // Clears an expired app set ID. A last-used time of -1 means none was recorded, so no
            // expiry is computed and nothing is removed.
            8 -> {
                val appSetIdStore = target as AppSetIdStore
                val context = appSetIdStore.context as Context
                val lastUsedTimestampMillis =
                    AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1)
                val appSetIdExpirationTimestampMillis = if (lastUsedTimestampMillis == -1L) {
                    -1L
                } else {
                    // For example, a last use at L expires at L + 33696000000, and only a current
                    // time strictly greater than that clears.
                    lastUsedTimestampMillis + 33696000000L
                }

                if (appSetIdExpirationTimestampMillis != -1L &&
                    System.currentTimeMillis() > appSetIdExpirationTimestampMillis
                ) {
                    val editor = AppSetIdStore.getPreferences(context).edit()
                    // commit() writes synchronously and returns false on failure. A failure is
                    // only logged, and the timestamp removal below still runs.
                    if (!editor.remove("app_set_id").commit()) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID generated for App ".let {
                                val packageName = context.packageName
                                if (packageName.isNotEmpty()) it + packageName else it
                            }
                        )
                    }

                    val storageEditor = context
                        .getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                    if (!storageEditor.remove("app_set_id_last_used_time").commit()) {
                        Log.e(
                            "AppSet",
                            "Failed to clear app set ID last used time for App ".let {
                                val packageName = context.packageName
                                if (packageName.isNotEmpty()) it + packageName else it
                            }
                        )
                    }
                }
            }

            // Makes the split-install listener registry always on. The flag and the registration
            // update both happen while holding the registry's monitor, and a SecurityException
            // from them is logged and dropped.
            9 -> {
                val context = target as Context
                try {
                    val listenerRegistry = SplitInstallListenerRegistry.getInstance(context)
                    synchronized(listenerRegistry) {
                        listenerRegistry.alwaysOn = true
                        listenerRegistry.updateRegistration()
                    }
                } catch (e: SecurityException) {
                    Log.e("SplitCompat", "Failed to set broadcast receiver to always on.")
                }
            }

            10 -> {
                // Any exception from storage cleanup is logged with its stack trace and not
                // rethrown, so this run ends normally.
                try {
                    (target as SplitCompatManager).storage.cleanup()
                } catch (e: Exception) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e)
                }
            }

            11 -> {
                // Form-load timeout. getAndSet(null) takes the callback atomically, so this path
                // notifies it at most once and does nothing if the callback was already taken.
                val error = ConsentError(4, "Web view timed out.")
                val callback =
                    (target as ConsentFormLoader).loadCallback.getAndSet(null) as FormLoadCallback?
                if (callback != null) {
                    callback.onConsentFormLoadFailure(
                        error.toFormError()
                    )
                }
            }

            12 -> {
                (target as ConsentInfoUpdater).update()
            }

            13 -> {
                (target as ConsentInformation.OnConsentInfoUpdateSuccessListener).onConsentInfoUpdateSuccess()
            }

            14 -> {
                (target as UploadTrigger).service.processPending()
            }

            // Reports a disconnect for the measurement service component, named by its class
            // within this app's context.
            15 -> {
                val client = (target as ServiceConnectionHandler).client
                val context = (client.runtime as MeasurementRuntime).context

                client.handleDisconnect(
                    ComponentName(
                        context,
                        "com.google.android.gms.measurement.AppMeasurementService"
                    )
                )
            }

            16 -> {
                target as ConnectionTask
                val client = (target.handler as ServiceConnectionHandler).client
                val scheduler = (client.runtime as MeasurementRuntime).scheduler
                MeasurementRuntime.requireActive(scheduler)
                scheduler.post(ServiceConnectedTask(client, 0))
            }

            // App moved to the background. Steps run in this order: log, set the settings
            // background flag, mark the tracker as in the background, pass the event time to the
            // engagement timer unless engagement is disabled, send app info to the measurement
            // service, then schedule an upload if flagged.
            17 -> {
                target as BackgroundEvent
                val tracker = target.owner.tracker as SessionTracker
                tracker.checkOnWorkerThread()
                val runtime = tracker.runtime as MeasurementRuntime
                val log = runtime.log
                val context = runtime.context
                MeasurementRuntime.requireActive(log)
                log.infoLog.log("Application going to the background")
                val settings = runtime.settings
                MeasurementRuntime.requireComponent(settings)
                settings.backgroundFlag.set(true)

                tracker.checkOnWorkerThread()
                tracker.inBackground = true

                val config = runtime.config
                if (!config.isEngagementDisabled()) {
                    // The event's own elapsedRealtime and timestampMillis are used rather than the
                    // clock at run time, so a delayed run still records when backgrounding
                    // happened.
                    val elapsedRealtime = target.elapsedRealtime
                    val timer = tracker.engagementTimer
                    timer.a(false, false, elapsedRealtime)

                    (timer.c as DelayedTask).stop()
                }

                val timestampMillis = target.timestampMillis
                MeasurementRuntime.requireActive(log)
                log.debugLog.logValue(timestampMillis, "Application backgrounded at: timestamp_millis")
                val triggers = runtime.triggers
                MeasurementRuntime.requireInitialized(triggers)
                triggers.checkOnWorkerThread()
                val triggerRuntime = triggers.runtime as MeasurementRuntime
                triggers.checkInitialized()
                val client = triggerRuntime.serviceClient()
                client.checkOnWorkerThread()
                client.checkInitialized()
                // older measurement services are not sent the app info on backgrounding
                run notifyService@{
                    // The version gate applies only when isServiceAvailable() is true. For
                    // example, a version of 242599 skips sending and 242600 sends; when the
                    // service is unavailable, app info is always queued through runWhenConnected.
                    if (client.isServiceAvailable()) {
                        val utils = (client.runtime as MeasurementRuntime).utils
                        MeasurementRuntime.requireComponent(utils)
                        if (utils.getServiceVersion() < 242600) {
                            return@notifyService
                        }
                    }
                    val connector = triggerRuntime.serviceClient()
                    connector.checkOnWorkerThread()
                    connector.checkInitialized()
                    val appInfo = connector.createAppInfo(true)
                    connector.runWhenConnected(ServiceTask(connector, appInfo, 2))
                }

                // Without this flag, backgrounding ends after the service is notified and no
                // upload is scheduled.
                if (config.isFlagEnabled(
                        null,
                        Flags.sgtmUploadFlag
                    )
                ) {
                    val utils = runtime.utils
                    MeasurementRuntime.requireComponent(utils)

                    // A package matching config.targetId waits a fixed 1000 ms. Any other package
                    // uses its configured delay; for example, a configured 5000 gives 5000.
                    val delayMillis = if (
                        utils.matchesTarget(
                            context.packageName,
                            config.targetId
                        )
                    ) {
                        1000L
                    } else {
                        // obtain delay for sGTM batches in millis
                        config.getLong(
                            context.packageName,
                            Flags.sgtmUploadDelay
                        )
                    }

                    MeasurementRuntime.requireActive(log)
                    log.verboseLog.logValue(
                        delayMillis,
                        "[sgtm] Scheduling batch upload with minimum latency in millis"
                    )

                    MeasurementRuntime.requireService(runtime.uploader)
                    runtime.uploader.schedule(delayMillis)
                }
            }

            // Upload-service startup on the worker thread. Components are built in a fixed order,
            // and each is initialize()d before it is stored on the service. The service is then
            // marked initialized, stale trigger URIs are purged, the first init time is recorded
            // and pending work is processed.
            18 -> {
                val service = target as UploadService

                service.worker().checkOnWorkerThread()
                service.monitor = ServiceMonitor(service)
                Store(service).also {
                    it.initialize()
                    service.store = it
                }
                val source = service.configSource
                service.config().also { config ->
                    C_2.h(source)
                    config.configSource = source
                }
                Metadata(service).also {
                    it.initialize()
                    service.metadata = it
                }
                Cache(service).also {
                    it.initialize()
                    service.cache = it
                }
                Validator(service, 1).also {
                    it.initialize()
                    service.validator = it
                }
                Processor(service).also {
                    it.initialize()
                    service.processor = it
                }
                service.uploadTrigger = UploadTrigger(service)
                // A count mismatch is only logged; initialization is still marked complete below.
                if (service.initializedCount != service.expectedCount) {
                    service.logger().errorLog.logValues(
                        service.initializedCount,
                        "Not all upload components initialized",
                        service.expectedCount
                    )
                }
                service.initialized.set(true)
                service.logger().verboseLog.log("UploadController is now fully initialized")
                service.worker().checkOnWorkerThread()

                var store: Store = service.store
                UploadService.checkStore(store)

                // After cleanUp, the store is read from the service again and checked again before
                // use.
                store.cleanUp()
                store = service.store
                UploadService.checkStore(store)
                store.checkOnWorkerThread()
                store.checkInitialized()
                // A max age of 0 turns the purge off.
                if (store.hasDatabase() &&
                    Flags.triggerUriMaxAge.get(null) as Long != 0L
                ) {
                    val database = store.getDatabase()
                    val runtime = store.runtime as MeasurementRuntime

                    // Deletes rows whose time differs from now by more than the max age in either
                    // direction. For example, with now at 10,000 and a max age of 3,000, rows at
                    // 6,000 and 14,000 go and a row at 8,000 stays. Arguments are bound as
                    // strings, so the max age is cast to integer.
                    val deletedRows = database.delete(
                        "trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        arrayOf(
                            System.currentTimeMillis().toString(),
                            Flags.triggerUriMaxAge.get(null).toString()
                        )
                    )

                    if (deletedRows > 0) {
                        val log = runtime.log
                        MeasurementRuntime.requireActive(log)
                        log.verboseLog.logValue(
                            deletedRows,
                            "Deleted stale trigger uris. rowsDeleted"
                        )
                    }
                }

                // Written only while still 0, so later runs keep the first recorded time.
                if (service.metadata.initTime.get() == 0L) {
                    val initTime = service.metadata.initTime
                    service.clock()
                    initTime.set(System.currentTimeMillis())
                }
                service.processPending()
            }

            // Registers a trigger only when eligibility is exactly 1. Any pending job is
            // cancelled, a null one is skipped, and TriggerRegistration runs on a newly started
            // thread.
            20 -> {
                target as MeasurementRuntime
                val utils = target.utils
                val triggers = target.triggers
                MeasurementRuntime.requireComponent(utils)
                utils.checkOnWorkerThread()
                if (utils.getTriggerEligibility() == 1L) {
                    MeasurementRuntime.requireInitialized(triggers)
                    triggers.checkOnWorkerThread()
                    triggers.pendingJob?.cancel()

                    MeasurementRuntime.requireInitialized(triggers)
                    Thread(
                        TriggerRegistration(triggers, 3)
                    ).start()
                } else {
                    val log = target.log
                    MeasurementRuntime.requireActive(log)
                    log.warningLog.log("registerTrigger called but app not eligible")
                }
            }

            // Wake-lock timeout. Under the wrapper's lock, a lock that is still held is logged as
            // force-released and released once. If it is still held after that, the count is set
            // to 1 so that releaseFinal starts from a single hold.
            21 -> {
                target as WakeLockWrapper
                synchronized(target.lock) {
                    if (target.isHeld()) {
                        target.tag.toString().also {
                            Log.e(
                                "WakeLock",
                                "$it ** IS FORCE-RELEASED ON TIMEOUT **"
                            )
                        }
                        target.releaseOnce()

                        if (target.isHeld()) {
                            target.acquireCount = 1
                            target.releaseFinal()
                        }
                    }
                }
            }

            else -> throw RuntimeException(target as Exception)
        }
    }
}
