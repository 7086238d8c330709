// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
  public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {}
}
