/*
 * Sits between the application component and the per-activity components. It creates
 * ActivityCBuilder instances that point back at itself, and it exposes the retained lifecycle. The
 * lifecycle is made lazily through a DoubleCheck provider: the first getActivityRetainedLifecycle
 * call on an instance creates one RetainedLifecycleImpl, and later calls on that same instance
 * return that object.
 */
package app.ads;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  /**
   * Typed as Object, which is why getActivityRetainedLifecycle casts the result.
   */
  public final Provider<Object> lifecycleProvider;
  public final ApplicationComponent application;
  public final ActivityRetainedCImpl self = this;

  public ActivityRetainedCImpl(ApplicationComponent application) {
    this.application = application;
    // Wrapped once per instance, at construction.
    lifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Passes this so that every activity component built from here shares this retained component.
    return new ActivityCBuilder(application, this);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because RetainedLifecycleProvider returns only RetainedLifecycleImpl
    // instances.
    return (RetainedLifecycleImpl) lifecycleProvider.get();
  }
}
