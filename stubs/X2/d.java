// Stand-in for Hilt's ActivityRetainedComponentBuilderEntryPoint (renamed): the singleton
// component hands out the activity-retained component builder.
package X2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public interface d extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
