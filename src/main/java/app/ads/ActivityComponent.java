package app.ads;

import app.feed3.CategoryNavTag;
import app.feed3.HomeFragmentEntryPoint;
import app.feed3.HomeNavTag;
import app.feed3.PagesFragmentEntryPoint;
import app.feed3.SearchNavTag;
import app.feed3.SettingsFragmentEntryPoint;
import app.feed3.SplashFragmentEntryPoint;
import app.feed3.UpdateMarker;
import app.feed3.UpdateMarker11;
import app.feed3.UpdateMarker2;
import app.feed3.UpdateMarker3;

/**
 * Activity-level component; it only holds the main component, and the implemented interfaces add
 * no state.
 */
public final class ActivityComponent implements UpdateMarker, UpdateMarker2, UpdateMarker3, HomeFragmentEntryPoint, HomeNavTag, SearchNavTag, CategoryNavTag, PagesFragmentEntryPoint, SettingsFragmentEntryPoint, SplashFragmentEntryPoint, UpdateMarker11, W2.b_2, Z2.a_2 {

  public final MainComponent component;

  public ActivityComponent(MainComponent component) {
    this.component = component;
  }
}
