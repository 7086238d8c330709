// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity (renamed).
package n1;

public final class w_2 {
    private w_2() {}

    /** Half as big again plus one, at least minCapacity. */
    public static int d(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
