// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

public final class nt {
    private nt() {}

    /** The empty byte array. */
    public static final byte[] b = new byte[0];
}
