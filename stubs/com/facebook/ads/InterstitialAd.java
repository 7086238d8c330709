// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;

/**
 * A plain interstitial: a load marks it loaded and answers the listener at once (nothing fetched);
 * show reports it displayed and then dismissed, after which it is used up.
 */
public class InterstitialAd implements Ad {
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {}

  public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
    return new InterstitialAdLoadConfigBuilder();
  }

  public void loadAd(InterstitialLoadAdConfig config) {
    listener = config != null ? config.listener : null;
    loaded = true;
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    if (listener != null) {
      listener.onInterstitialDisplayed(this);
      listener.onInterstitialDismissed(this);
    }
    return true;
  }

  public static final class InterstitialAdLoadConfigBuilder {
    private InterstitialAdListener listener;

    public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
      this.listener = listener;
      return this;
    }

    public InterstitialLoadAdConfig build() {
      return new InterstitialLoadAdConfig(listener);
    }
  }

  public static final class InterstitialLoadAdConfig {
    final InterstitialAdListener listener;

    InterstitialLoadAdConfig(InterstitialAdListener listener) {
      this.listener = listener;
    }
  }
}
