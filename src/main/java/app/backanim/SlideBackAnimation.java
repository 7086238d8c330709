package app.backanim;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import app.math.FloatMath;

/**
 * Scales a side-anchored view with back progress. Horizontally it grows by endOffset or shrinks by
 * startOffset, and vertically it shrinks by scaleOffset. Children are counter-scaled.
 */
public final class SlideBackAnimation extends BackAnimationBase {
    public final float startOffset;
    public final float endOffset;
    public final float scaleOffset;

    public SlideBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.startOffset = resources.getDimension(2131100612);
        this.endOffset = resources.getDimension(2131100611);
        this.scaleOffset = resources.getDimension(2131100613);
    }

    public final void applySlide(int gravity, float progress, boolean isLeft) {
        float inter = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // True when the absolute gravity includes LEFT (3). START and END are resolved against the
        // layout direction first.
        boolean rtl = (GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & 3) == 3;
        // When stuckle, the view grows by endOffset. Otherwise it shrinks by startOffset.
        boolean stuckle = isLeft == rtl;
        float currentWidth = view.getWidth();
        float currentHeight = view.getHeight();
        if (currentWidth <= 0.0f || currentHeight <= 0.0f) {
            return;
        }
        float v = this.startOffset;
        float v2 = v / currentWidth;

        float v3 = this.endOffset;
        float v4 = v3 / currentWidth;
        v = this.scaleOffset;
        float v5 = v / currentHeight;

        // Pivot on the anchored edge, so only the opposite edge moves.
        view.setPivotX(rtl ? 0.0f : currentWidth);
        // Example: endOffset 20 on a 400 px width at eased 1.0 gives lerpFirst 0.05 and scaleX
        // 1.05. The same startOffset would give 0.95.
        float lerpFirst = FloatMath.lerp(0.0f, !stuckle ? -v2 : v4, inter);
        float v9 = lerpFirst + 1.0f;
        view.setScaleX(v9);
        float lerpSecond = FloatMath.lerp(0.0f, v5, inter);
        float v10 = 1.0f - lerpSecond;
        view.setScaleY(v10);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View childAt = group.getChildAt(i);
                // Places the child's pivot on the parent's anchored edge in child coordinates. For
                // the right edge that is width - childRight + childWidth.
                v5 = rtl ? (currentWidth - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft();
                childAt.setPivotX(v5);
                childAt.setPivotY(-childAt.getTop());
                // Children undo the parent's horizontal growth only when stuckle. A zero parent
                // scaleY falls back to 1.
                v5 = stuckle ? 1.0f - lerpFirst : 1.0f;
                float v15 = v10 != 0.0f ? v9 / v10 * v5 : 1.0f;
                childAt.setScaleX(v5);
                childAt.setScaleY(v15);
            }
        }
    }
}
