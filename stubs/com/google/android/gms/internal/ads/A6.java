// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** A queued ad request. */
public class A6 {
    /** The sequence number in the queue. */
    public int l;
    /** The ad unit. */
    public Object o;
    /** The request's content. */
    public Object q;
    public boolean queued;

    public A6(Object adUnit, Object content) {
        this.o = adUnit;
        this.q = content;
    }

    /** Marks the request as queued. */
    public void c() {
        queued = true;
    }
}
