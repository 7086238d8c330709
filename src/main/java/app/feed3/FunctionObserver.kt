package app.feed3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) { function(value) }
    override val functionDelegate = function
    /**
     * Equality follows the wrapped function, so observers built around the same lambda are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
}
