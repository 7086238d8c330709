// Stand-in for the renamed kotlin.jvm.internal.ArrayIteratorKt: hands on to it.
package kotlin.jvm.internal;

import java.util.Iterator;

public final class q_2 {
    private q_2() {}

    public static <T> Iterator<T> i(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
