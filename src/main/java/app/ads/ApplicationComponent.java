package app.ads;

import app.feed.ApiHolder;
import app.feed.NotificationRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.util.Collections;
import java.util.Set;

import com.ralnevo.Shortsnews.data.interfaces.AdsRepositoryEntryPoint;

import di.NotificationSaverEntryPoint;

/**
 * Application-wide component; all ten wrapped providers are created in the constructor.
 */
public final class ApplicationComponent implements AdsRepositoryEntryPoint, NotificationSaverEntryPoint, K2.a_2, MyAppInjector, U2.a_2, X2.d, Z2.a_2 {

  public final a3.c httpClientProvider;
  public final a3.c retrofitProvider;
  public final a3.c apiServiceProvider;
  public final a3.c adsRepositoryProvider;
  public final a3.c databaseProvider;
  public final a3.c notificationRepositoryProvider;
  public final a3.c pageRepositoryProvider;
  public final a3.c newsRepositoryProvider;
  public final a3.c userRepositoryProvider;
  public final a3.c settingsRepositoryProvider;
  public final ApplicationComponent self = this;
  public final K.k module;

  public ApplicationComponent(K.k module) {
    this.module = module;
    // Each field gets a distinct first int, 0 to 9, passed along with this component and 0.
    httpClientProvider = a3.a_2.a(new ServiceProvider(this, 3, 0));
    retrofitProvider = a3.a_2.a(new ServiceProvider(this, 2, 0));
    apiServiceProvider = a3.a_2.a(new ServiceProvider(this, 1, 0));
    adsRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 0, 0));
    databaseProvider = a3.a_2.a(new ServiceProvider(this, 5, 0));
    notificationRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 4, 0));
    pageRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 6, 0));
    newsRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 7, 0));
    userRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 8, 0));
    settingsRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 9, 0));
  }

  @Override
  public final ApiHolder adsRepository() {
    // Casts whatever the provider yields; anything other than an ApiHolder throws
    // ClassCastException.
    return (ApiHolder) adsRepositoryProvider.get();
  }

  @Override
  public final NotificationRepository notificationRepository() {
    return (NotificationRepository) notificationRepositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this);
  }

  /** No flag is bound, so the get-context fix stays disabled, Hilt's default. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
