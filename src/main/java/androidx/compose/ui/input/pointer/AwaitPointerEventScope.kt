package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Receiver scope in which [PointerEvent]s are awaited.
 */
public interface AwaitPointerEventScope_2 : Density {

    /**
     * The [ViewConfiguration] in effect for this scope.
     */
    public val viewConfiguration: ViewConfiguration

    /**
     * The [PointerEvent] currently being processed.
     */
    public val currentEvent: PointerEvent

    /**
     * The size of this element, in pixels.
     */
    public val size: IntSize

    /**
     * The amount of space, in pixels, by which the touch area extends beyond the element's
     * bounds in each direction. Zero unless overridden.
     */
    public val extendedTouchPadding: Size
        get() = Size.Zero

    /**
     * Receives one [PointerEvent] during the given [pass].
     *
     * @param pass The [PointerEventPass] in which the event is observed.
     * @return the [PointerEvent] that occurred.
     */
    public suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /**
     * Runs [block] in this scope with a time limit of [timeMillis].
     * The default implementation runs [block] without a time limit.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope_2.() -> T
    ): T = block()

    /**
     * Runs [block] in this scope, returning `null` if it exceeds [timeMillis].
     * The default implementation runs [block] without a time limit.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope_2.() -> T
    ): T? = block()
}
