// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The SDK's copy of a key that a map builder was given twice: hands on to the s1.e stand-in. */
public final class Ly {
    private final s1.e duplicate;

    public Ly(Object key, Object value1, Object value2) {
        this.duplicate = new s1.e(key, value1, value2);
    }

    public IllegalArgumentException a() {
        return duplicate.a();
    }
}
