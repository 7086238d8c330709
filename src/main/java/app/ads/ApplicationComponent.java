/*
 * A Hilt singleton component for the app that keeps one lazily created, cached instance per
 * binding and exposes the ads and notification repositories to entry-point callers. The
 * constructor wraps each ServiceProvider, built with this component and its own index, in
 * DoubleCheck. The first get on a provider creates the object, and later gets return that same
 * object. The component also hands out a builder for activity-retained components and reports an
 * empty set for the fragment context flag.
 */
package app.ads;

import app.feed.AdsRepository;
import app.feed.NotificationRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

import com.ralnevo.Shortsnews.data.interfaces.AdsRepositoryEntryPoint;

import di.NotificationSaverEntryPoint;

public final class ApplicationComponent implements AdsRepositoryEntryPoint, NotificationSaverEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, MyAppInjector, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

  public final Provider<Object> httpClientProvider;
  public final Provider<Object> retrofitProvider;
  public final Provider<Object> apiServiceProvider;
  public final Provider<Object> adsRepositoryProvider;
  public final Provider<Object> databaseProvider;
  public final Provider<Object> notificationRepositoryProvider;
  public final Provider<Object> bookmarkRepositoryProvider;
  public final Provider<Object> newsRepositoryProvider;
  public final Provider<Object> languageRepositoryProvider;
  public final Provider<Object> pagesRepositoryProvider;
  /**
   * Set by its initializer before the constructor body runs, so it already refers to this instance
   * when the providers below receive this.
   */
  public final ApplicationComponent self = this;
  public final ApplicationContextModule module;

  public ApplicationComponent(ApplicationContextModule module) {
    this.module = module;
    // DoubleCheck defers creation until the first get, so assigning the fields in this order
    // builds nothing yet. The ten indexes used here are all distinct.
    httpClientProvider = DoubleCheck.provider(new ServiceProvider(this, 3, 0));
    retrofitProvider = DoubleCheck.provider(new ServiceProvider(this, 2, 0));
    apiServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 1, 0));
    adsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 0, 0));
    databaseProvider = DoubleCheck.provider(new ServiceProvider(this, 5, 0));
    notificationRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 4, 0));
    bookmarkRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 6, 0));
    newsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 7, 0));
    languageRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 8, 0));
    pagesRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 9, 0));
  }

  @Override
  public final AdsRepository adsRepository() {
    // Casts whatever the provider yields; anything other than an AdsRepository throws
    // ClassCastException.
    return (AdsRepository) adsRepositoryProvider.get();
  }

  @Override
  public final NotificationRepository notificationRepository() {
    // Same cast as adsRepository; repeated calls return the one cached instance.
    return (NotificationRepository) notificationRepositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, each given this component.
    return new ActivityRetainedCBuilder(this);
  }

  /** No flag is bound, so the get-context fix stays disabled, Hilt's default. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
