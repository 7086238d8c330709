// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view: a load shows a plain ad, a box of the banner's size with the word "Ad", and
 * answers the listener as loaded; nothing is fetched.
 */
public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void loadAd(AdRequest request) {
    if (getChildCount() == 0) {
      float density = getResources().getDisplayMetrics().density;
      TextView label = new TextView(getContext());
      label.setText("Ad");
      label.setTextColor(Color.BLACK);
      label.setGravity(Gravity.CENTER);
      label.setBackgroundColor(0xFFFFD54F);
      addView(label, new LayoutParams(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
    }
    if (adListener != null) {
      adListener.onAdLoaded();
    }
  }

  public void pause() {}

  public void resume() {}

  public void destroy() {
    adListener = null;
  }
}
