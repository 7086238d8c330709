// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (renamed): drives a bottom sheet
// to its target state, one frame at a time, with the behavior's drag helper.
package app.worker;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class AdsLoader {
    public final Object behavior;
    public final View view;
    public final ViewDragHelper viewDragHelper;
    /** The step posted each frame while settling. */
    public Runnable continueSettlingRunnable;
    public int targetState;
    public boolean isScheduled;

    public AdsLoader(Object behavior, View view, ViewDragHelper viewDragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.viewDragHelper = viewDragHelper;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!isScheduled && continueSettlingRunnable != null) {
            ViewCompat.postOnAnimation(view, continueSettlingRunnable);
            isScheduled = true;
        }
    }
}
