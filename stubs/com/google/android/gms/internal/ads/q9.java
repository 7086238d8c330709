// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** The flag store: a holds the preferences holder (u8) once set up; b a failure, if any. */
public final class q9 {
    private q9() {}

    public static final AtomicReference<Object> a = new AtomicReference<>();
    public static final AtomicReference<Object> b = new AtomicReference<>();
}
