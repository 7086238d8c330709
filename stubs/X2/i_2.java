// Stand-in for Hilt's FragmentComponentBuilderEntryPoint (renamed), installed in the activity
// component: the activity component hands out the fragment component builder.
package X2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public interface i_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent {
}
