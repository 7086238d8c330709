/*
 * Gathers many small, unrelated callbacks in one class: each method serves one implemented
 * interface, and the kind fixed at construction picks the behaviour wherever a method switches on
 * it. The largest branch, kind 2 of apply, turns database rows into TransportContext values, and
 * the other apply kinds pass the argument to a mapper. Interpolation, color transfer and text
 * inclusion each delegate to a library default chosen by kind, while create, a, filter and
 * attachCompleter ignore kind. No state is kept beyond that kind.
 */
package app.ads

import android.database.Cursor
import android.util.Base64
import androidx.arch.core.util.Function
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import app.callbacks.ValueMapper
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.eventstore.StoreFunction
import com.google.android.datatransport.runtime.TransportContext
import com.applovin.impl.a3_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.v4
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.util.ArrayList

class MappingFunction(val kind: Int) : OnCompleteListener<Any?>,
    StoreFunction, ValueMapper, ComponentFactory<Any?>, (Double) -> Double, TextInclusionStrategy, VisualTransformation,
    Interpolator, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, h3_2.a_2 {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    /**
     * A new FirebaseInstallationsRegistrar is built on each call, and the work goes to the factory
     * of the first component in its list, so the result depends on that list's order.
     */
    override fun create(container: ComponentContainer): Any? =
        FirebaseInstallationsRegistrar().components[0].factory.create(container)

    /**
     * The argument must be a Long or null, or the cast throws ClassCastException; kind is not
     * consulted.
     */
    override fun a(obj: Any?): Any? = j3_2.b(obj as Long?)

    /**
     * Each branch casts obj to the type it expects, so a mismatched argument fails with
     * ClassCastException before any work is done: kind 2 needs a Cursor, kind 21 a list, and the
     * rest a v4 or null.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            2 -> {
                val cursor = obj as Cursor
                val backends: MutableList<TransportContext> = ArrayList()
                // Rows are read from the cursor's current position to its end, and the cursor is
                // left open for the caller to close; column 0 is never read.
                while (cursor.moveToNext()) {
                    val backendName = cursor.getString(1)
                    if (backendName == null) {
                        throw NullPointerException("Null backendName")
                    }
                    val priority = PriorityMapping.valueOf(cursor.getInt(2))
                    val descriptor = cursor.getString(3)
                    // A null extras column stays null; otherwise the stored Base64 text is decoded
                    // back to bytes, so the column must hold valid Base64.
                    backends.add(
                        TransportContext.builder().setBackendName(
                            backendName
                        ).setExtras(
                            if (descriptor == null) null else Base64.decode(
                                descriptor,
                                Base64.DEFAULT
                            )
                        ).setPriority(
                            priority
                        ).build()
                    )
                }
                backends
            }

            21 -> WorkSpec.WORK_INFO_MAPPER.apply(obj as List<Nothing>?)
            // Kinds 22 and 24 to 28 each have their own mapper; kind 23 has no branch and, like
            // any other unlisted kind, reaches the final one.
            22 -> a3_2.h(obj as v4?)
            24 -> q2_2.u(obj as v4?)
            25 -> q2_2.y(obj as v4?)
            26 -> q2_2.x(obj as v4?)
            27 -> q2_2.v(obj as v4?)
            28 -> q2_2.w(obj as v4?)
            else -> com.applovin.impl.sdk.ad.b_2.H(obj as v4?)
        }
    }

    /**
     * ListenableWorker's default foreground info: the future fails, as a worker that runs expedited
     * must give its own.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        completer.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        // The returned string only labels the future; the failure is already set, so anyone
        // waiting on the future gets the IllegalStateException.
        return "default failing getForegroundInfoAsync"
    }

    /**
     * Text is shown unchanged, with an identity offset mapping, as VisualTransformation.None does.
     */
    override fun filter(annotatedString: AnnotatedString): TransformedText =
        VisualTransformation.None.filter(annotatedString)

    /**
     * Kinds 13 to 18 each select a different Transition curve. Any other kind falls back to
     * ease-in (Transition's interpolator types: 0 ease-in-out, 1 ease-in, 2 ease-out, 3 linear,
     * 4 bounce, 5 overshoot, 6 anticipate).
     */
    override fun getInterpolation(f: Float): Float = when (kind) {
        13 -> Transition.getInterpolator(0, null).getInterpolation(f)
        14 -> Transition.getInterpolator(4, null).getInterpolation(f)
        15 -> Transition.getInterpolator(6, null).getInterpolation(f)
        16 -> Transition.getInterpolator(3, null).getInterpolation(f)
        17 -> Transition.getInterpolator(2, null).getInterpolation(f)
        18 -> Transition.getInterpolator(5, null).getInterpolation(f)
        else -> Transition.getInterpolator(1, null).getInterpolation(f)
    }

    /**
     * Kinds 6 and 7 use the extended sRGB transfer functions. Any other kind returns d, as Rgb's
     * identity transfer does.
     */
    override fun invoke(d: Double): Double = when (kind) {
        6 -> ColorSpaces.ExtendedSrgb.oetf(d)
        7 -> ColorSpaces.ExtendedSrgb.eotf(d)
        else -> d
    }

    /**
     * Kinds 9 and 10 pick specific strategies. Any other kind uses ContainsAll.
     */
    override fun isIncluded(textBounds: Rect, rect: Rect): Boolean {
        return when (kind) {
            9 -> TextInclusionStrategy.ContainsCenter.isIncluded(textBounds, rect)
            10 -> TextInclusionStrategy.AnyOverlap.isIncluded(textBounds, rect)
            else -> TextInclusionStrategy.ContainsAll.isIncluded(textBounds, rect)
        }
    }
}
