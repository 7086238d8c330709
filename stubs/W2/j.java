// Stand-in for Hilt's RetainedLifecycleImpl (renamed; the served class is final): hands on to it.
package W2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class j implements ActivityRetainedLifecycle, ViewModelLifecycle {
    public final RetainedLifecycleImpl impl = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        impl.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        impl.removeOnClearedListener(listener);
    }
}
