/*
 * Holds the view that a back gesture animates, plus the timing its subclasses share: one easing
 * curve and three durations, all resolved from the view's theme when the object is built.
 * Subclasses pass the raw gesture fraction through interpolator before turning it into scale
 * values.
 */
package app.backanim;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.gms.internal.measurement.C1_2;
import com.ralnevo.Shortsnews.R;

public abstract class BackAnimationBase {
    public final View view;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public BackEventCompat backEvent;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Easing and durations are read from theme attributes, with fallbacks.
        this.interpolator = C1_2.q(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        // The three durations are ranked by name, with fallbacks of 300, 150 and 100; longDuration
        // comes from the medium2 attribute.
        this.longDuration = C1_2.p(context, R.attr.motionDurationMedium2, 300);
        this.mediumDuration = C1_2.p(context, R.attr.motionDurationShort3, 150);
        this.shortDuration = C1_2.p(context, R.attr.motionDurationShort2, 100);
    }
}
