// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** A byte array read from a position up to a limit. */
public final class fs {
    public byte[] a;
    /** The position. */
    public int b;
    /** The limit. */
    public int c;

    public fs() {
        this.a = nt.b;
    }

    public fs(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    /** Sets the limit. */
    public void i(int limit) {
        this.c = limit;
    }

    /** Takes data as the array, with the given limit, at position 0. */
    public void h(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    /** Makes room for limit bytes, at position 0. */
    public void g(int limit) {
        h(limit, a.length < limit ? new byte[limit] : a);
    }

    /** The bytes left between the position and the limit. */
    public int s() {
        return c - b;
    }

    /** Sets the position. */
    public void j(int position) {
        this.b = position;
    }
}
