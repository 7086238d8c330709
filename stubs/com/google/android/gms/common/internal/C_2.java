// Stand-in for play-services' Preconditions (renamed): hands on to the served one.
package com.google.android.gms.common.internal;

public final class C_2 {
    private C_2() {}

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
