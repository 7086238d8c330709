/*
 * Collects what one activity component needs and turns it into an ActivityCImpl built from the
 * application and retained components given at construction.
 * ActivityRetainedCImpl.activityComponentBuilder creates a new builder each time.
 */
package app.ads;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ActivityCImpl) over the application and retained components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

  public final ApplicationComponent application;
  public final ActivityRetainedCImpl retained;
  /**
   * Set by activity(), which returns this so the calls can be chained; build() reads only
   * application and retained.
   */
  public Activity activity;

  public ActivityCBuilder(ApplicationComponent application, ActivityRetainedCImpl retained) {
    this.application = application;
    this.retained = retained;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Each call creates a new component instance.
    return new ActivityCImpl(application, retained);
  }
}
