// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

public final class YH {
    private YH() {}

    /** The reserved, empty timeline. */
    public static final Object Z = new Object();
}
