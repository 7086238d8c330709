// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The seeker of a binary search over a stream: finds the timestamp around a target position. */
public interface ap {
    U_2 c(c0_2 input, long targetPosition);

    /** Called when the search is over. */
    void zzb();
}
