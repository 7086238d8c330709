package app.ads;

import app.feed.ApiHolder;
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

/**
 * Application-wide component; all ten wrapped providers are created in the constructor.
 */
public final class ApplicationComponent implements AdsRepositoryEntryPoint, NotificationSaverEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ModuleMarker4, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

  public final Provider<Object> settingsProvider;
  public final Provider<Object> networkProvider;
  public final Provider<Object> databaseProvider;
  public final Provider<Object> adsRepositoryProvider;
  public final Provider<Object> analyticsProvider;
  public final Provider<Object> storageProvider;
  public final Provider<Object> authProvider;
  public final Provider<Object> notificationProvider;
  public final Provider<Object> cacheProvider;
  public final Provider<Object> clockProvider;
  public final ApplicationComponent self = this;
  public final ApplicationContextModule module;

  public ApplicationComponent(ApplicationContextModule module) {
    this.module = module;
    // Each field gets a distinct first int, 0 to 9, passed along with this component and 0.
    settingsProvider = DoubleCheck.provider(new ServiceProvider(this, 3, 0));
    networkProvider = DoubleCheck.provider(new ServiceProvider(this, 2, 0));
    databaseProvider = DoubleCheck.provider(new ServiceProvider(this, 1, 0));
    adsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 0, 0));
    analyticsProvider = DoubleCheck.provider(new ServiceProvider(this, 5, 0));
    storageProvider = DoubleCheck.provider(new ServiceProvider(this, 4, 0));
    authProvider = DoubleCheck.provider(new ServiceProvider(this, 6, 0));
    notificationProvider = DoubleCheck.provider(new ServiceProvider(this, 7, 0));
    cacheProvider = DoubleCheck.provider(new ServiceProvider(this, 8, 0));
    clockProvider = DoubleCheck.provider(new ServiceProvider(this, 9, 0));
  }

  @Override
  public final ApiHolder adsRepository() {
    // Casts whatever the provider yields; anything other than an ApiHolder throws
    // ClassCastException.
    return (ApiHolder) adsRepositoryProvider.get();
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
