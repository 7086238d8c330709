// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** An event that is sent to one listener. */
public interface V {
    void zza(Object listener);
}
