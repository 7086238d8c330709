// Stand-in for kotlinx-coroutines' SemaphoreSegment (renamed): one segment of the waiters' list.
package L3;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class o_2 {
    public final long id;
    public final o_2 prev;
    public final int pointers;
    public final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(n_2.a);

    public o_2(long id, o_2 prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
