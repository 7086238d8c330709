// Stand-in for Material's MotionUtils (renamed): hands on to it. Other statics merged under this
// name: n (a Crashlytics check), m (kotlin's listOf).
package com.google.android.gms.internal.measurement;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

public final class C1_2 {
    private C1_2() {}

    /** The duration that the theme attribute gives, or the default. */
    public static int p(Context context, int attrResId, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attrResId, defaultDuration);
    }

    /** The interpolator that the theme attribute gives, or the default. */
    public static TimeInterpolator q(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attrResId, defaultInterpolator);
    }

    /** The check that a crash is handled off the main thread's queue: nothing to wait for here. */
    public static void n() {
    }

    /** listOf(element): hands on to kotlin's listOf. */
    public static <T> java.util.List<T> m(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
