// Stand-in for Hilt's DefaultViewModelFactories (renamed): the default view-model factory of a
// Hilt activity or fragment, found through the component's entry point.
package W2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;

public final class d {
    private d() {}

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(fragment, b_2.class).a().fromFragment(fragment, delegate);
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return EntryPoints.get(activity, a_2.class).a().fromActivity(delegate);
    }
}
