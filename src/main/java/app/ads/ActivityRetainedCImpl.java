package app.ads;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedCImpl implements X2.a_2, X2.f, Z2.a_2 {

  public final a3.c lifecycleProvider;
  public final ApplicationComponent application;
  public final ActivityRetainedCImpl self = this;

  public ActivityRetainedCImpl(ApplicationComponent application) {
    this.application = application;
    // Wrapped once per instance, at construction.
    lifecycleProvider = a3.a_2.a(new RetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(application, this);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return ((W2.j) lifecycleProvider.get()).impl;
  }
}
