// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** Holds the sample number of the frame last read. */
public final class f0_2 {
    public long a;
}
