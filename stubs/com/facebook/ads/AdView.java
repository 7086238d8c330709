// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that stays empty: a load answers the listener as loaded, with no creative. */
public class AdView extends FrameLayout implements Ad {

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
  }

  public AdViewLoadConfigBuilder buildLoadAdConfig() {
    return new AdViewLoadConfigBuilder();
  }

  public void loadAd(AdViewLoadConfig config) {
    if (config != null && config.listener != null) {
      config.listener.onAdLoaded(this);
    }
  }

  public void destroy() {}

  public static final class AdViewLoadConfigBuilder {
    private AdListener listener;

    public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public AdViewLoadConfig build() {
      return new AdViewLoadConfig(listener);
    }
  }

  public static final class AdViewLoadConfig {
    final AdListener listener;

    AdViewLoadConfig(AdListener listener) {
      this.listener = listener;
    }
  }
}
