// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** A task handed to an executor for a target; the kind says what it does. */
public final class i_2 implements Runnable {
    public final Object a;
    public final int b;

    public i_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    /** Runs the target when it is a task itself; ad work is not rebuilt. */
    @Override
    public void run() {
        if (a instanceof Runnable) {
            ((Runnable) a).run();
        }
    }
}
