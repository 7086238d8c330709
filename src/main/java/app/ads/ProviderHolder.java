package app.ads;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the six view-model providers of one view-model component, by the view models' class names.
 */
public final class ProviderHolder implements W2.h_2, Z2.a_2 {

  public ServiceProvider rewardedProvider;
  public ServiceProvider bannerProvider;
  public ServiceProvider nativeProvider;
  public ServiceProvider adsProvider;
  public ServiceProvider appOpenProvider;
  public ServiceProvider interstitialProvider;

  public ProviderHolder() {}

  public ProviderHolder(ApplicationComponent component) {
    rewardedProvider = new ServiceProvider(component, 0, 1);
    bannerProvider = new ServiceProvider(component, 1, 1);
    nativeProvider = new ServiceProvider(component, 2, 1);
    adsProvider = new ServiceProvider(component, 3, 1);
    appOpenProvider = new ServiceProvider(component, 4, 1);
    interstitialProvider = new ServiceProvider(component, 5, 1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map byName = ImmutableMap.builderWithExpectedSize(6)
        .put("app.news.ui.AdsViewModel", rewardedProvider)
        .put("app.news.ui.BookmarkViewModel", bannerProvider)
        .put("app.news.ui.HomeViewModel", nativeProvider)
        .put("app.news.ui.LanguageViewModel", adsProvider)
        .put("app.news.ui.NotificationViewModel", appOpenProvider)
        .put("app.news.ui.PagesViewModel", interstitialProvider)
        .buildOrThrow();
    return LazyClassKeyMap.of(byName);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
