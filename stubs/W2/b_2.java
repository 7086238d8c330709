// Stand-in for Hilt's DefaultViewModelFactories.FragmentEntryPoint (renamed), installed in the
// fragment component: a() is getHiltInternalFactoryFactory().
package W2;

import dagger.hilt.android.components.FragmentComponent;

public interface b_2 extends FragmentComponent {
    c a();
}
