// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);
}
