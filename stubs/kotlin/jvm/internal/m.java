// Stand-in for the renamed kotlin.jvm.internal.FunctionReferenceImpl. It hands on to the served
// CallableReference, the base of FunctionReferenceImpl: FunctionReferenceImpl itself can't be
// extended from source by a class that also implements a typed FunctionN, since its raw
// FunctionBase fixes Function's result type to Any?.
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

public class m extends CallableReference {
    public m(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NO_RECEIVER, owner, name, signature, flags);
    }

    public m(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    /** Without kotlin-reflect there is no reflected function: the reference stands for itself. */
    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
