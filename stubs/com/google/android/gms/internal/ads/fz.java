// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.AbstractMap;
import java.util.Set;

/** The SDK's copy of Guava's ImmutableMap: hands on to the s1.m stand-in. */
public final class fz extends AbstractMap<Object, Object> {
    private final s1.m map;

    private fz(s1.m map) {
        this.map = map;
    }

    /** The first size pairs of alternating keys and values. */
    public static fz c(int size, Object[] keysAndValues, Object builder) {
        return new fz(s1.m.a(size, keysAndValues, builder));
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
