// Stand-in for kotlinx-coroutines' SemaphoreAndMutexImpl field updater (renamed).
package L3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class l {
    private l() {}

    public static final AtomicIntegerFieldUpdater<g> g =
            AtomicIntegerFieldUpdater.newUpdater(L3.g.class, "availablePermits");
}
