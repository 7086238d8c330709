/*
 * Supplies Hilt's view-model factory with one provider per view model. The constructor that takes
 * the application component creates six ServiceProvider instances, and getHiltViewModelMap returns
 * them keyed by class name. No view model here is assisted, so the assisted map is empty.
 */
package app.ads;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the six view-model providers of one view-model component, by the view models' class names.
 */
public final class ViewModelCImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {

  public ServiceProvider adsViewModelProvider;
  public ServiceProvider bookmarkViewModelProvider;
  public ServiceProvider homeViewModelProvider;
  public ServiceProvider languageViewModelProvider;
  public ServiceProvider notificationViewModelProvider;
  public ServiceProvider pagesViewModelProvider;

  /**
   * Leaves all six providers null. getHiltViewModelMap needs them set first, because ImmutableMap
   * rejects null values with a NullPointerException.
   */
  public ViewModelCImpl() {}

  public ViewModelCImpl(ApplicationComponent component) {
    // The six providers differ only in their second argument, 0 to 5, which runs in the same order
    // as the map keys below.
    adsViewModelProvider = new ServiceProvider(component, 0, 1);
    bookmarkViewModelProvider = new ServiceProvider(component, 1, 1);
    homeViewModelProvider = new ServiceProvider(component, 2, 1);
    languageViewModelProvider = new ServiceProvider(component, 3, 1);
    notificationViewModelProvider = new ServiceProvider(component, 4, 1);
    pagesViewModelProvider = new ServiceProvider(component, 5, 1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Built anew on each call. Keys must be distinct, or buildOrThrow throws
    // IllegalArgumentException.
    Map byName = ImmutableMap.builderWithExpectedSize(6)
        .put("app.news.ui.AdsViewModel", adsViewModelProvider)
        .put("app.news.ui.BookmarkViewModel", bookmarkViewModelProvider)
        .put("app.news.ui.HomeViewModel", homeViewModelProvider)
        .put("app.news.ui.LanguageViewModel", languageViewModelProvider)
        .put("app.news.ui.NotificationViewModel", notificationViewModelProvider)
        .put("app.news.ui.PagesViewModel", pagesViewModelProvider)
        .buildOrThrow();
    return LazyClassKeyMap.of(byName);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model has assisted injection, so an empty map is returned.
    return Collections.emptyMap();
  }
}
