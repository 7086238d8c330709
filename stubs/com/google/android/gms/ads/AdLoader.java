// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad loader: a load hands a plain native ad (no assets) to the app's listener. */
public class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener nativeListener;

  AdLoader(Builder builder) {
    nativeListener = builder.nativeListener;
  }

  public void loadAd(AdRequest request) {
    if (nativeListener != null) {
      nativeListener.onNativeAdLoaded(new NativeAd());
    }
  }

  public static class Builder {
    NativeAd.OnNativeAdLoadedListener nativeListener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
