package app.ads;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component over the application component. The saved-state holder
 * is taken and kept; nothing in the graph reads it.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

  public final ApplicationComponent application;
  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedCBuilder(ApplicationComponent application) {
    this.application = application;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = holder;
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedCImpl(application);
  }
}
