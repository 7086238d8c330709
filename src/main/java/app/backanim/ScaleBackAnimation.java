/*
 * Shrinks a view toward its bottom edge as a back gesture progresses, and builds the animator that
 * restores it. applyProgress eases the gesture fraction and converts the two maximum pixel
 * distances into scale fractions of the view's current size. It then stretches each child
 * vertically so the child's net height scale matches the parent's width scale. createEnterAnimator
 * brings every one of those scales back to 1.
 */
package app.backanim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.math.FloatMath;
import com.ralnevo.Shortsnews.R;

public final class ScaleBackAnimation extends BackAnimationBase {
    /**
     * These are pixel distances from dimension resources: how much width and height the view loses
     * at full progress.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public ScaleBackAnimation(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createEnterAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Each animator is given only an end value, so it starts from the current scale and picks
        // up wherever applyProgress left the view.
        set.playTogether(
                ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0f}),
                ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0f}));

        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) view;
            for (int i = 0; i < content.getChildCount(); ++i) {

                // Only each child's scaleY is restored, because applyProgress changes nothing else
                // on the children.
                set.playTogether(ObjectAnimator.ofFloat(content.getChildAt(i), View.SCALE_Y, new float[]{1.0f}));
            }
        }
        set.setInterpolator(new FastOutSlowInInterpolator());

        return set;
    }

    public final void applyProgress(float progress) {
        float eased = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float currentWidth = view.getWidth();
        float currentHeight = view.getHeight();
        // A view that has not been laid out has zero size; returning here avoids dividing by zero
        // below.
        if (currentWidth <= 0.0f || currentHeight <= 0.0f) {
            return;
        }

        // Example: maxScaleXDistance 40 on a 400 px wide view at eased 1.0 gives scaleXChange 0.1, so scaleX ends at
        // 0.9.
        float scaleXChange = FloatMath.lerp(0.0f, maxScaleXDistance / currentWidth, eased);
        float scaleYChange = FloatMath.lerp(0.0f, maxScaleYDistance / currentHeight, eased);
        float scaleX = 1.0f - scaleXChange;
        view.setScaleX(scaleX);
        // Putting the pivot at the bottom edge keeps that edge in place while the height shrinks.
        view.setPivotY(currentHeight);
        float scaleY = 1.0f - scaleYChange;
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View childAt = group.getChildAt(i);
                // The pivot is the parent's top edge in child coordinates, so children scale
                // around the same line.
                childAt.setPivotY(-childAt.getTop());
                // Example: scaleX 0.9 and scaleY 0.95 give a child scaleY of about 0.947. The
                // child's net height scale is then 0.95 × 0.947 ≈ 0.9, which matches the width.
                float childScaleY = scaleY != 0.0f ? scaleX / scaleY : 1.0f;
                childAt.setScaleY(childScaleY);
            }
        }
    }
}
