/*
 * Gathers several unrelated callbacks in one class whose first and second constructor values carry
 * each callback's inputs, cast to the type the method expects, with kind choosing between variants
 * where a method has more than one. The largest path, apply, assembles a batch of stored transport
 * events and attaches their rows from the event_metadata table; execute deletes uploaded events or
 * records dropped ones; create builds a version value or a traced component. The rest bridge
 * futures, tasks, consent and deferred providers, and none keeps state beyond the three
 * constructor values.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ads.ConsentFormListener
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import app.eventstore.EventDatabase
import app.eventstore.EventMetadata
import app.eventstore.StoreFunction
import app.eventstore.StoredEvent
import com.google.firebase.inject.Provider
import com.google.firebase.inject.Deferred.DeferredHandler
import app.messaging.RequestTracker
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import app.platform.VersionInfo
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.EnhancedIntentService
import com.ralnevo.Shortsnews.ui.MainActivity
import com.ralnevo.Shortsnews.utils.MyApp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

class TaskDispatcher(val kind: Int, val first: Any?, val second: Any?) : CriticalSection<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, StoreFunction, CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, ComponentFactory<Any?>,
    DeferredHandler<Any> {
    /**
     * Kind 8 produces a VersionInfo from the name in first and a value read through the Context;
     * any other kind creates the component in second inside a trace section named by first.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            8 -> {
                val name = first as String
                val extractor = second as com.applovin.impl.sdk.ad.f
                val context = container.get(Context::class.java) as Context
                // The extractor's a field picks which value is read, and every branch yields an
                // empty string when the value cannot be found.
                val value: String = when (extractor.a) {
                    16 -> {
                        val applicationInfo = context.getApplicationInfo()
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    17 -> {
                        val applicationInfo = context.getApplicationInfo()
                        // minSdkVersion exists on ApplicationInfo only from Android 7.0, so
                        // earlier versions give an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) applicationInfo.minSdkVersion.toString() else ""
                    }

                    18 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Checks run in order, so a device reporting both the television and watch
                        // features gives tv; the embedded check also needs Android 8.0.
                        if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.television")
                        ) "tv" else if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.watch")
                        ) "watch" else if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive")
                        ) "auto" else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")
                        ) "embedded" else ""
                    }

                    else -> {
                        val installerPackageName =
                            context.getPackageManager().getInstallerPackageName(
                                context.getPackageName()
                            )
                        // Spaces and slashes become underscores, so an installer named a b/c gives
                        // a_b_c.
                        if (installerPackageName != null) installerPackageName.replace(' ', '_')
                            .replace('/', '_') else ""
                    }
                }
                return VersionInfo(name, value)
            }

            else -> {
                val name = first as String
                val spec = second as Component<*>
                // The finally block closes the trace section even when the factory throws, keeping
                // begin and end calls paired.
                try {
                    Trace.beginSection(name)
                    return spec.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        val store = first as EventDatabase
        val target = second as TransportContext
        val db = obj as SQLiteDatabase
        val config = store.config

        // Load the events of the requested priority first, then fill the batch with the other priorities.
        @Suppress("UNCHECKED_CAST")
        val events = store.loadEvents(db, target, config.loadBatchSize) as ArrayList<StoredEvent>
        for (backendPriority in Priority.values()) {
            if (backendPriority === target.priority) {
                continue
            }
            // Only load as many as are still missing from the batch.
            val limit = config.loadBatchSize - events.size
            if (limit <= 0) {
                break
            }
            @Suppress("UNCHECKED_CAST")
            val moreEvents = store.loadEvents(db, target.withPriority(backendPriority), limit) as ArrayList<StoredEvent>
            events.addAll(moreEvents)
        }

        // Get the metadata from the events and add it to each partialEvent
        val loadedMetadata: MutableMap<Long, MutableSet<EventMetadata>> =
            HashMap()
        // Builds the filter from the event ids, as in event_id IN (3,7,9) for three events.
        val keysSubquery = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            keysSubquery.append(events[i].id)
            if (i < events.size - 1) {
                keysSubquery.append(',')
            }
        }
        keysSubquery.append(')')

        val cursor = db.query(
            "event_metadata",
            arrayOf(
                "event_id",
                "name",
                "value"
            ),
            keysSubquery.toString(), null,  /* groupBy= */
            null,  /* having= */
            null,  /* orderBy= */
            null
        )

        try {
            while (cursor.moveToNext()) {
                val metadataId = cursor.getLong(0)
                // Metadata rows are grouped by their event id.
                val metadataSet = loadedMetadata.getOrPut(metadataId) { HashSet() }
                metadataSet.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Events that have no metadata rows are kept as loaded.
            if (!loadedMetadata.containsKey(next.id)) {
                continue
            }

            val builder = next.event.toBuilder()
            // The key was checked just above, so the lookup returns a set here.
            for (metadatum in loadedMetadata[next.id]!!) {
                builder.addMetadata(metadatum.name, metadatum.value)
            }
            // iterator.set replaces the event in place, so the batch keeps its priority order.
            iterator.set(StoredEvent(next.id, next.target, builder.build()))
        }
        return events
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        if (kind != 4) (first as Executor).execute {
            try {
                completer.set((second as Function0<*>)())
            } catch (t: Throwable) {
                completer.setException(t)
            }
        } else (first as Deferred<*>).let { deferred ->
            deferred.invokeOnCompletion { cause ->
                when {
                    // A CancellationException cause cancels the future, any other cause fails it,
                    // and a null cause means the Deferred completed normally, so getCompleted
                    // returns its value.
                    cause is CancellationException -> completer.setCancelled()
                    cause != null -> completer.setException(cause)
                    else -> completer.set(deferred.getCompleted())
                }
            }
            // second is returned to the adapter, which uses it to label the future.
            second
        }

    /**
     * The provider goes to first and then to second, so both handlers get the same instance; a
     * failure in first stops second from being called.
     */
    override fun handle(provider: Provider<Any>) {
        (first as DeferredHandler<Any>).handle(provider)
        (second as DeferredHandler<Any>).handle(provider)
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = first as EventUploader
                @Suppress("UNCHECKED_CAST")
                val iterable = second as Iterable<StoredEvent>
                val store = uploader.eventStore as EventDatabase
                // With no events nothing is deleted, so the statement is never built with an empty
                // id list.
                if (iterable.iterator().hasNext()) {
                    store.getDatabase().compileStatement(
                        "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(
                            iterable
                        )
                    ).execute()
                }
                return null
            }

            else -> {
                val uploader = first as EventUploader
                // Each entry maps a log source name to a dropped-event count, recorded with the
                // reason INVALID_PAYLOD; the count is widened from Int to Long.
                for ((key, value) in second as HashMap<*, *>) {
                    (uploader.metricsStore as EventDatabase).recordLogEventDropped(
                        (value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * The task's result and failure are ignored, and so is the intent: nothing is called on
     * completion.
     */
    override fun onComplete(task: Task<Any?>) {
        val service = first as EnhancedIntentService
        val intent: Intent = second as Intent
        // The served service's finishTask(intent) is private, so nothing more is called here.
    }

    override fun onConsentInfoUpdateSuccess() {
        val app = first as MyApp
        val activity = second as MainActivity
        val consentInformation = app.consentInformation
        // The form is loaded and shown only when one is available, and the platform then shows it
        // only if consent is still required, reporting back to ConsentFormListener.
        if (consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormListener()
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val tracker = first as RequestTracker
        val key: String = second as String
        // The pending entry is removed under the tracker's lock, so other threads using the same
        // lock see a consistent map; the task is returned unchanged for the next step in the
        // chain.
        synchronized(tracker) {
            @Suppress("UNCHECKED_CAST")
            (tracker.pendingRequests as ArrayMap<Any?, Any?>).remove(key)
            return task
        }
    }
}
