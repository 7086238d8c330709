// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner view that stays empty: a load answers the listener as loaded, with no creative. */
public class MaxAdView extends FrameLayout {
  private MaxAdViewAdListener listener;

  public MaxAdView(String adUnitId, Context context) {
    super(context);
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (listener != null) {
      listener.onAdLoaded(new MaxAd() {});
    }
  }

  public void destroy() {
    listener = null;
  }
}
