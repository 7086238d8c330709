// Stand-in for Material's SideSheetBehavior.StateSettlingTracker (renamed): drives a side sheet to
// its target state, one frame at a time, with the behavior's drag helper.
package app.worker;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SettlingTracker {
    public final Object behavior;
    public final View view;
    public final ViewDragHelper viewDragHelper;
    /** The step posted each frame while settling. */
    public Runnable continueSettlingRunnable;
    public int targetState;
    public boolean settlingPosted;

    public SettlingTracker(Object behavior, View view, ViewDragHelper viewDragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.viewDragHelper = viewDragHelper;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!settlingPosted && continueSettlingRunnable != null) {
            ViewCompat.postOnAnimation(view, continueSettlingRunnable);
            settlingPosted = true;
        }
    }
}
