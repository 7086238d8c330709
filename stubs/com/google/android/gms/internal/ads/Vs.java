// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** Turns stream timestamps into microseconds. */
public class Vs {
    /** A 90 kHz timestamp in microseconds. */
    public long b(long timestamp90k) {
        return timestamp90k * 1_000_000L / 90_000L;
    }
}
