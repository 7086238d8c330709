package app.ads;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (MainComponent) over the application and retained components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

  public final ApplicationComponent application;
  public final RepositoryProvider retained;
  public Activity activity;

  public ActivityCBuilder(ApplicationComponent application, RepositoryProvider retained) {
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
    return new MainComponent(application, retained);
  }
}
