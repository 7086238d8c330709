// Stand-in for Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint (renamed), installed in the
// view-model component: the map of view-model providers by class.
package W2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public interface h_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
}
