/*
 * Acts as the activity-level injection component. It creates fragment component builders tied to
 * itself, and it gives Hilt a view-model factory-factory keyed by six view-model class names. The
 * application and retained components are kept so that the CallbackDispatcher it creates can reach
 * both. FragmentCImpl forwards its own factory request here, so an activity and its fragments see
 * the same key set.
 */
package app.ads;

import app.listeners.CallbackDispatcher;
import app.ui.main.MainActivityInjector;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityCImpl implements MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {

  public final ApplicationComponent applicationComponent;
  public final ActivityRetainedCImpl retainedComponent;
  public final ActivityCImpl self = this;

  public ActivityCImpl(ApplicationComponent applicationComponent, ActivityRetainedCImpl retainedComponent) {
    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
  }

  /**
   * Builds a six-key map with every value TRUE and pairs it with a dispatcher over both
   * components. The keys are the view models' class names, which the factory looks up.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The declared size 6 matches the six entries added below.
    m4.b_2.c(6, "expectedSize");
    // Sized up front for six entries. buildOrThrow below throws IllegalArgumentException if a key
    // were put twice, so each class name must appear once.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(6);
    builder.put("app.news.ui.AdsViewModel", Boolean.TRUE);
    builder.put("app.news.ui.BookmarkViewModel", Boolean.TRUE);
    builder.put("app.news.ui.HomeViewModel", Boolean.TRUE);
    builder.put("app.news.ui.LanguageViewModel", Boolean.TRUE);
    builder.put("app.news.ui.NotificationViewModel", Boolean.TRUE);
    builder.put("app.news.ui.PagesViewModel", Boolean.TRUE);
    ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
    // Wraps the name-keyed map so that callers look it up by Class, as the declared type shows.
    Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
    // Nothing is cached: each call builds a new map, dispatcher and factory. The 25 is passed on
    // unchanged to the dispatcher.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, new CallbackDispatcher(25, applicationComponent, retainedComponent));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a fresh builder bound to this activity component.
    return new FragmentCBuilder(this);
  }
}
