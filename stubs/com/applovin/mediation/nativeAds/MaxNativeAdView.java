// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
  public static void c(MaxNativeAdView view) {}
}
