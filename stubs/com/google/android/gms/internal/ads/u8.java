// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** Holds the preferences that the flags are read from. */
public final class u8 {
    public final SharedPreferences a;

    public u8(SharedPreferences preferences) {
        this.a = preferences;
    }
}
