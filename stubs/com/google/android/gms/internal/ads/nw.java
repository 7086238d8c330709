// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

public final class nw {
    private nw() {}

    /** Throws on a null key or value. */
    public static void q(Object key, Object value) {
        m4.b_2.b(key, value);
    }
}
