// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A plain interstitial: a load makes it ready and answers the listener at once (nothing fetched);
 * showAd reports it displayed and then hidden, after which it is used up.
 */
public class MaxInterstitialAd {
  private MaxAdListener listener;
  private boolean ready;

  public MaxInterstitialAd(String adUnitId, Context context) {}

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    ready = true;
    if (listener != null) {
      listener.onAdLoaded(new MaxAd() {});
    }
  }

  public boolean isReady() {
    return ready;
  }

  public void showAd(Activity activity) {
    if (!ready) {
      return;
    }
    ready = false;
    if (listener != null) {
      MaxAd ad = new MaxAd() {};
      listener.onAdDisplayed(ad);
      listener.onAdHidden(ad);
    }
  }
}
