// Stand-in for Hilt's ApplicationComponentManager and FragmentComponentManager, which the renamed
// runtime merged into one class: built with a ComponentSupplier it is the application's manager,
// built with a Fragment the fragment's. Both hand on to the served Hilt managers.
package X2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class h_2 implements GeneratedComponentManager<Object> {
    private final GeneratedComponentManager<Object> manager;

    public h_2(Object owner) {
        manager = owner instanceof Fragment
                ? new FragmentComponentManager((Fragment) owner)
                : new ApplicationComponentManager((ComponentSupplier) owner);
    }

    public Object c() {
        return manager.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return c();
    }

    /** FragmentComponentManager.findActivity. */
    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
