// Stand-in for the renamed kotlin.coroutines.jvm.internal.SuspendLambda: a suspend lambda body
// with create() and invokeSuspend(), resumed through its continuation.
package i3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class i_2 implements Continuation<Object> {
    public final int arity;
    public final Continuation<Object> completion;

    public i_2(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation<Object> create(Object value, Continuation<Object> completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // Unlike Kotlin's BaseContinuationImpl, a COROUTINE_SUSPENDED result still resumes the
        // completion, and exceptions are not caught.
        Object value = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(value);
        }
    }
}
