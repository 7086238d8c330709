// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A plain native ad: its headline says it is an ad; it has no creative, so every other asset is absent. */
public class NativeAd {
  public String getHeadline() {
    return "Ad";
  }

  public String getBody() {
    return null;
  }

  public String getCallToAction() {
    return null;
  }

  public Image getIcon() {
    return null;
  }

  /** The video or main image; absent here. */
  public Object getMediaContent() {
    return null;
  }

  public Double getStarRating() {
    return null;
  }

  public void destroy() {}

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
