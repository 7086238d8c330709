// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

public interface AdListener {
  void onError(Ad ad, AdError error);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
