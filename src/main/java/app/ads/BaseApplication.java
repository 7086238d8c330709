package app.ads;

import android.app.Application;

import app.listeners.CallbackDispatcher;

import com.ralnevo.Shortsnews.utils.MyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  public boolean initialized = false;
  /**
   * Created with the object, before onCreate, so generatedComponent() works early.
   */
  public final ApplicationComponentManager componentHolder =
      new ApplicationComponentManager(new CallbackDispatcher(this, 26));

  @Override
  public final Object generatedComponent() {
    return componentHolder.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps the component lookup to one run, even if onCreate is entered again.
    if (!initialized) {
      initialized = true;
      // The application has no injected members; only the component and type are checked.
      MyAppInjector injector = (MyAppInjector) componentHolder.generatedComponent();
      MyApp app = (MyApp) this;
    }
    super.onCreate();
  }
}
