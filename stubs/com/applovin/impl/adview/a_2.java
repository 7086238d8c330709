// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
  public static void a(a_2 view, MotionEvent event) {}

  public static void t(a_2 view, WebView webView) {}

  public static void p(a_2 view, AppLovinAd ad) {}
}
