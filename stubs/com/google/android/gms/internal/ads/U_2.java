// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The result of one step of a timestamp search: its type, the timestamp and the byte position. */
public final class U_2 {
    /** No timestamp in the searched range. */
    public static final U_2 d = new U_2(-3, -9223372036854775807L, -1L);

    public final int a;
    public final long b;
    public final long c;

    public U_2(int type, long timestamp, long bytePosition) {
        this.a = type;
        this.b = timestamp;
        this.c = bytePosition;
    }
}
