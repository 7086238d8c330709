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
  public ServiceProvider pageViewModelProvider;
  public ServiceProvider homeViewModelProvider;
  public ServiceProvider pollViewModelProvider;
  public ServiceProvider detailViewModelProvider;
  public ServiceProvider shortNewsViewModelProvider;

  public ViewModelCImpl() {}

  public ViewModelCImpl(ApplicationComponent component) {
    adsViewModelProvider = new ServiceProvider(component, 0, 1);
    pageViewModelProvider = new ServiceProvider(component, 1, 1);
    homeViewModelProvider = new ServiceProvider(component, 2, 1);
    pollViewModelProvider = new ServiceProvider(component, 3, 1);
    detailViewModelProvider = new ServiceProvider(component, 4, 1);
    shortNewsViewModelProvider = new ServiceProvider(component, 5, 1);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map byName = ImmutableMap.builderWithExpectedSize(6)
        .put("app.news.ui.AdsViewModel", adsViewModelProvider)
        .put("app.news.ui.PageViewModel", pageViewModelProvider)
        .put("app.news.ui.HomeViewModel", homeViewModelProvider)
        .put("app.news.ui.PollViewModel", pollViewModelProvider)
        .put("app.news.ui.DetailViewModel", detailViewModelProvider)
        .put("app.news.ui.ShortNewsViewModel", shortNewsViewModelProvider)
        .buildOrThrow();
    return LazyClassKeyMap.of(byName);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
