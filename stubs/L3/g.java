// Stand-in for kotlinx-coroutines' MutexImpl (renamed; internal in the served library): a mutex
// with a permit count, an owner and a queue of waiting lock requests.
package L3;

import java.util.concurrent.ConcurrentLinkedQueue;

public class g {
    /** The number of permits (1 for a mutex). */
    public final int a;
    /** Free permits; decremented through L3.l.g. */
    public volatile int availablePermits;
    volatile Object owner;
    final ConcurrentLinkedQueue<d> waiters = new ConcurrentLinkedQueue<>();

    public g(int permits) {
        this.a = permits;
        this.availablePermits = permits;
    }

    /** addAcquireToQueue: the request waits until a permit is released. */
    public boolean a(d node) {
        return waiters.add(node);
    }

    public boolean holdsLock(Object owner) {
        return this.owner == owner;
    }
}
