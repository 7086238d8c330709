// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
  public static void i(MaxFullscreenAdImpl ad) {}

  public static class b_2 {
    public static void d(b_2 callback) {}
  }
}
