// Stand-in for kotlinx-coroutines' CancellableContinuationImpl (renamed): hands on to a served
// CancellableContinuation.
package C3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public class j<T> implements Continuation<T> {
    private final CancellableContinuation<T> continuation;

    public j(CancellableContinuation<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    /** cancel. */
    public boolean g(Throwable cause) {
        return continuation.cancel(cause);
    }

    /** resumeUndispatched with Unit, on the given dispatcher. */
    @SuppressWarnings("unchecked")
    public void E(D3.d dispatcher) {
        continuation.resumeUndispatched(dispatcher, (T) Unit.INSTANCE);
    }
}
