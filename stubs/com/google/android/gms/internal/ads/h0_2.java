// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The stream information of a FLAC stream. */
public class h0_2 {
    /** The minimum frame size in bytes. */
    public final int c;
    /** The total number of samples. */
    public final long j;

    public h0_2(int minFrameSize, long totalSamples) {
        this.c = minFrameSize;
        this.j = totalSamples;
    }
}
