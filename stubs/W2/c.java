// Stand-in for Hilt's DefaultViewModelFactories.InternalFactoryFactory (its constructor is not
// public in the served jar): the view models the graph knows come from the served
// HiltViewModelFactory, the others from the default factory.
package W2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

public final class c {
    private final Map<Class<?>, Boolean> keySet;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    public c(Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    public ViewModelProvider.Factory fromActivity(ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory(keySet, delegate, viewModelComponentBuilder);
    }

    public ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory(keySet, delegate, viewModelComponentBuilder);
    }
}
