package app.ads;

import app.listeners.CallbackDispatcher;
import app.ui.main.MainActivityInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class MainComponent implements MainActivityInjector, W2.a_2, X2.i_2, Z2.a_2 {

  public final ApplicationComponent applicationComponent;
  public final RepositoryProvider repositoryProvider;
  public final MainComponent self = this;

  public MainComponent(ApplicationComponent applicationComponent, RepositoryProvider repositoryProvider) {
    this.applicationComponent = applicationComponent;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a six-key map with every value TRUE and pairs it with a dispatcher over both
   * components. The keys are the view models' class names, which the factory looks up.
   */
  public final W2.c a() {
    // The declared size 6 matches the six entries added below.
    m4.b_2.c(6, "expectedSize");
    T3.o_2 builder = new T3.o_2(6, 14);
    builder.e("app.news.ui.AdsViewModel", Boolean.TRUE);
    builder.e("app.news.ui.BookmarkViewModel", Boolean.TRUE);
    builder.e("app.news.ui.HomeViewModel", Boolean.TRUE);
    builder.e("app.news.ui.LanguageViewModel", Boolean.TRUE);
    builder.e("app.news.ui.NotificationViewModel", Boolean.TRUE);
    builder.e("app.news.ui.PagesViewModel", Boolean.TRUE);
    s1.m keys = builder.b();
    a3.b_2 keyMap = new a3.b_2(keys);
    return new W2.c(keyMap, new CallbackDispatcher(25, applicationComponent, repositoryProvider));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentCBuilder(this);
  }
}
