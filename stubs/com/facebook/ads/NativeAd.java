// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * A plain native ad: a load answers the listener at once; its advertiser name, the headline the app
 * shows, says it is an ad; it has no creative, so every other asset is absent.
 */
public class NativeAd implements Ad {
  public NativeAd(Context context, String placementId) {}

  public NativeAdLoadConfigBuilder buildLoadAdConfig() {
    return new NativeAdLoadConfigBuilder();
  }

  public void loadAd(NativeLoadAdConfig config) {
    if (config != null && config.listener != null) {
      config.listener.onAdLoaded(this);
    }
  }

  public String getAdvertiserName() {
    return "Ad";
  }

  public String getAdBodyText() {
    return null;
  }

  public String getAdCallToAction() {
    return null;
  }

  public Image getAdIcon() {
    return null;
  }

  public void registerViewForInteraction(
      View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {}

  public void unregisterView() {}

  public void destroy() {}

  public static final class Image {
    private final String url;

    public Image(String url) {
      this.url = url;
    }

    public String getUrl() {
      return url;
    }
  }

  public static final class NativeAdLoadConfigBuilder {
    private NativeAdListener listener;

    public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
      this.listener = listener;
      return this;
    }

    public NativeLoadAdConfig build() {
      return new NativeLoadAdConfig(listener);
    }
  }

  public static final class NativeLoadAdConfig {
    final NativeAdListener listener;

    NativeLoadAdConfig(NativeAdListener listener) {
      this.listener = listener;
    }
  }
}
