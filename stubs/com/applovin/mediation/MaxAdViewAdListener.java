// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
  void onAdExpanded(MaxAd ad);

  void onAdCollapsed(MaxAd ad);
}
