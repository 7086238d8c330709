// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.adview;

import com.applovin.impl.h2_2;

public class AppLovinFullscreenActivity {
  public static void a(AppLovinFullscreenActivity activity, h2_2 presenter) {}

  public static void b(AppLovinFullscreenActivity activity) {}

  public static void c(AppLovinFullscreenActivity activity, long time) {}
}
