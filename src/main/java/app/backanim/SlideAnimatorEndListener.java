/*
 * When a slide animator ends, clears the view's horizontal translation and reapplies the slide at
 * progress 0 with the stored gravity and side, which resets the scales.
 */
package app.backanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimatorEndListener extends AnimatorListenerAdapter {
    public final boolean isLeft;
    public final SlideBackAnimation owner;
    public final int gravity;

    public SlideAnimatorEndListener(SlideBackAnimation slideBackAnimation, boolean isLeft, int gravity) {
        this.owner = slideBackAnimation;
        this.isLeft = isLeft;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        owner.view.setTranslationX(0.0F);
        owner.applySlide(this.gravity, 0.0F, this.isLeft);
    }
}
