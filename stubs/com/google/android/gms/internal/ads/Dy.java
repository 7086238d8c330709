// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

public final class Dy {
    private Dy() {}

    /** The capacity to grow an array to: half as big again plus one, at least minCapacity. */
    public static int d(int oldCapacity, int minCapacity) {
        return n1.w_2.d(oldCapacity, minCapacity);
    }
}
