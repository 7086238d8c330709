package app.ads;

import app.feed.AdsRepository;
import app.feed.NotificationRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.util.Collections;
import java.util.Set;

import com.ralnevo.Shortsnews.data.interfaces.AdsRepositoryEntryPoint;

import di.NotificationSaverEntryPoint;

/**
 * Application-wide component; all ten wrapped providers are created in the constructor.
 */
public final class ApplicationComponent implements AdsRepositoryEntryPoint, NotificationSaverEntryPoint, K2.a_2, ModuleMarker4, U2.a_2, X2.d, Z2.a_2 {

  public final a3.c settingsProvider;
  public final a3.c networkProvider;
  public final a3.c databaseProvider;
  public final a3.c adsRepositoryProvider;
  public final a3.c analyticsProvider;
  public final a3.c storageProvider;
  public final a3.c authProvider;
  public final a3.c notificationProvider;
  public final a3.c cacheProvider;
  public final a3.c clockProvider;
  public final ApplicationComponent self = this;
  public final K.k module;

  public ApplicationComponent(K.k module) {
    this.module = module;
    // Each field gets a distinct first int, 0 to 9, passed along with this component and 0.
    settingsProvider = a3.a_2.a(new ServiceProvider(this, 3, 0));
    networkProvider = a3.a_2.a(new ServiceProvider(this, 2, 0));
    databaseProvider = a3.a_2.a(new ServiceProvider(this, 1, 0));
    adsRepositoryProvider = a3.a_2.a(new ServiceProvider(this, 0, 0));
    analyticsProvider = a3.a_2.a(new ServiceProvider(this, 5, 0));
    storageProvider = a3.a_2.a(new ServiceProvider(this, 4, 0));
    authProvider = a3.a_2.a(new ServiceProvider(this, 6, 0));
    notificationProvider = a3.a_2.a(new ServiceProvider(this, 7, 0));
    cacheProvider = a3.a_2.a(new ServiceProvider(this, 8, 0));
    clockProvider = a3.a_2.a(new ServiceProvider(this, 9, 0));
  }

  @Override
  public final AdsRepository adsRepository() {
    // Casts whatever the provider yields; anything other than an AdsRepository throws
    // ClassCastException.
    return (AdsRepository) adsRepositoryProvider.get();
  }

  @Override
  public final NotificationRepository notificationSaver() {
    return (NotificationRepository) storageProvider.get();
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
