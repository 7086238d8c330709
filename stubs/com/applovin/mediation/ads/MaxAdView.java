// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A banner view: a load fills the size the app gave it with a plain ad, a box with the word "Ad",
 * and answers the listener as loaded; nothing is fetched.
 */
public class MaxAdView extends FrameLayout {
  private MaxAdViewAdListener listener;

  public MaxAdView(String adUnitId, Context context) {
    super(context);
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (getChildCount() == 0) {
      TextView label = new TextView(getContext());
      label.setText("Ad");
      label.setTextColor(Color.BLACK);
      label.setGravity(Gravity.CENTER);
      label.setBackgroundColor(0xFFFFD54F);
      addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    if (listener != null) {
      listener.onAdLoaded(new MaxAd() {});
    }
  }

  public void destroy() {
    listener = null;
  }
}
