// Stand-in for Material's AnimationUtils.lerp (renamed): hands on to it.
package app.math;

import com.google.android.material.animation.AnimationUtils;

public final class FloatMath {
    private FloatMath() {}

    public static float lerp(float start, float stop, float fraction) {
        return AnimationUtils.lerp(start, stop, fraction);
    }
}
