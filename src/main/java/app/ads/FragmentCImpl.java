/*
 * Gives fragments their injection entry points by implementing every fragment injector and
 * entry-point interface on one object. Its one overridden request, the view-model factory-factory,
 * is forwarded to the activity component. Fragments and their activity therefore get the same six
 * view-model keys, although each request still builds a new factory there.
 */
package app.ads;

import app.feed3.BookmarkFragmentInjector;
import app.feed3.CategoryFragmentInjector;
import app.feed3.FeedFragmentInjector;
import app.feed3.HomeFragmentEntryPoint;
import app.feed3.LanguageFragmentEntryPoint;
import app.feed3.NotificationFragmentEntryPoint;
import app.feed3.PageDetailFragmentEntryPoint;
import app.feed3.PagesFragmentEntryPoint;
import app.feed3.SettingsFragmentEntryPoint;
import app.feed3.SplashFragmentEntryPoint;
import app.feed3.StoriesFragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component; it only holds the activity component, and the implemented interfaces add
 * no state.
 */
public final class FragmentCImpl implements BookmarkFragmentInjector, CategoryFragmentInjector, FeedFragmentInjector, HomeFragmentEntryPoint, LanguageFragmentEntryPoint, NotificationFragmentEntryPoint, PageDetailFragmentEntryPoint, PagesFragmentEntryPoint, SettingsFragmentEntryPoint, SplashFragmentEntryPoint, StoriesFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {

  public final ActivityCImpl component;

  public FragmentCImpl(ActivityCImpl component) {
    this.component = component;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building its own factory, so the view-model key list is kept only in
    // ActivityCImpl.
    return component.getHiltInternalFactoryFactory();
  }
}
