package app.ads;

import android.app.Application;

import app.listeners.CallbackDispatcher;

import com.ralnevo.Shortsnews.utils.MyApp;

public abstract class BaseApplication extends Application implements Z2.b_2 {

  public boolean initialized = false;
  /**
   * Created with the object, before onCreate, so c() works early.
   */
  public final X2.h_2 componentHolder =
      new X2.h_2(new CallbackDispatcher(this, 26));

  @Override
  public final Object c() {
    return componentHolder.c();
  }

  @Override
  public void onCreate() {
    // The flag keeps the component lookup to one run, even if onCreate is entered again.
    if (!initialized) {
      initialized = true;
      // The application has no injected members; only the component and type are checked.
      MyAppInjector injector = (MyAppInjector) componentHolder.c();
      MyApp app = (MyApp) this;
    }
    super.onCreate();
  }
}
