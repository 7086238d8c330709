// Stand-in for Hilt's ActivityComponentBuilderEntryPoint (renamed), installed in the
// activity-retained component: the retained component hands out the activity component builder.
package X2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent {
}
