// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view: a load shows a plain ad, a full-width box of the banner's height with the word
 * "Ad", and answers the listener as loaded; nothing is fetched.
 */
public class AdView extends FrameLayout implements Ad {
  private final AdSize adSize;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.adSize = adSize;
  }

  public AdViewLoadConfigBuilder buildLoadAdConfig() {
    return new AdViewLoadConfigBuilder();
  }

  public void loadAd(AdViewLoadConfig config) {
    if (getChildCount() == 0) {
      TextView label = new TextView(getContext());
      label.setText("Ad");
      label.setTextColor(Color.BLACK);
      label.setGravity(Gravity.CENTER);
      label.setBackgroundColor(0xFFFFD54F);
      addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density)));
    }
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
