// Stand-in for kotlinx-coroutines' SemaphoreKt (renamed): the segment constants.
package L3;

public final class n_2 {
    private n_2() {}

    /** SEGMENT_SIZE: the number of cells in one semaphore segment. */
    public static final int a = 16;
}
