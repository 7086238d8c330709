// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** Called with each value that spanned data drops. */
public interface OI {
    void a(Object value);
}
