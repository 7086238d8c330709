package app.backanim;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import android.view.Gravity;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import app.math.FloatMath;
import com.ralnevo.Shortsnews.R;

/**
 * Scales a side-anchored view with back progress. Horizontally it grows by maxGrowDistance or shrinks by
 * maxShrinkDistance, and vertically it shrinks by maxScaleYDistance. Children are counter-scaled.
 */
public final class SlideBackAnimation extends BackAnimationBase {
    public final float maxShrinkDistance;
    public final float maxGrowDistance;
    public final float maxScaleYDistance;

    public SlideBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applySlide(int gravity, float progress, boolean isLeft) {
        float eased = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // True when the absolute gravity includes LEFT (3). START and END are resolved against the
        // layout direction first.
        boolean anchoredLeft = (GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & Gravity.LEFT) == Gravity.LEFT;
        // When growing, the view grows by maxGrowDistance. Otherwise it shrinks by maxShrinkDistance.
        boolean growing = isLeft == anchoredLeft;
        float currentWidth = view.getWidth();
        float currentHeight = view.getHeight();
        if (currentWidth <= 0.0f || currentHeight <= 0.0f) {
            return;
        }
        float distance = this.maxShrinkDistance;
        float shrinkFraction = distance / currentWidth;

        float growDistance = this.maxGrowDistance;
        float growFraction = growDistance / currentWidth;
        distance = this.maxScaleYDistance;
        float shrinkYFraction = distance / currentHeight;

        // Pivot on the anchored edge, so only the opposite edge moves.
        view.setPivotX(anchoredLeft ? 0.0f : currentWidth);
        // Example: maxGrowDistance 20 on a 400 px width at eased 1.0 gives scaleXChange 0.05 and scaleX
        // 1.05. The same maxShrinkDistance would give 0.95.
        float scaleXChange = FloatMath.lerp(0.0f, !growing ? -shrinkFraction : growFraction, eased);
        float scaleX = scaleXChange + 1.0f;
        view.setScaleX(scaleX);
        float scaleYChange = FloatMath.lerp(0.0f, shrinkYFraction, eased);
        float scaleY = 1.0f - scaleYChange;
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View childAt = group.getChildAt(i);
                // Places the child's pivot on the parent's anchored edge in child coordinates. For
                // the right edge that is width - childRight + childWidth.
                float childPivotX = anchoredLeft ? (currentWidth - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft();
                childAt.setPivotX(childPivotX);
                childAt.setPivotY(-childAt.getTop());
                // Children undo the parent's horizontal growth only when growing. A zero parent
                // scaleY falls back to 1.
                float childScaleX = growing ? 1.0f - scaleXChange : 1.0f;
                float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
        }
    }
}
