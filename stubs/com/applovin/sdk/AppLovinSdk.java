// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.sdk;

import android.content.Context;

/** Initialization completes at once; nothing is fetched. */
public final class AppLovinSdk {
  private static AppLovinSdk instance;

  private AppLovinSdk() {}

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  public void initialize(
      AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
    if (listener != null) {
      listener.onSdkInitialized();
    }
  }

  public interface SdkInitializationListener {
    void onSdkInitialized();
  }
}
