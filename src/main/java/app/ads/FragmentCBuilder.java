/*
 * Collects a fragment and builds a FragmentCImpl over the activity component it was created with.
 * ActivityCImpl.fragmentComponentBuilder makes a new builder on each call.
 */
package app.ads;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds one fragment component (FragmentCImpl) per fragment over the activity's ActivityCImpl.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

  public final ActivityCImpl component;
  public Fragment fragment;

  public FragmentCBuilder(ActivityCImpl component) {
    this.component = component;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // Stored and returned for chaining; build() uses only component.
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentCImpl(component);
  }
}
