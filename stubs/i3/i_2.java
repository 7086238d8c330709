// Stand-in for the renamed kotlin.coroutines.jvm.internal.SuspendLambda: a suspend lambda body
// with create() and invokeSuspend(), resumed through the renamed continuation.
package i3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class i_2 implements g3.c {
    public final int arity;
    public final g3.c completion;

    public i_2(int arity, g3.c completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract g3.c create(Object value, g3.c completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object value = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(value);
        }
    }
}
