// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Events a mediation adapter reports for its interstitial. */
public interface MediationInterstitialListener {
  void onAdOpened(AbstractAdViewAdapter adapter);

  void onAdClosed(AbstractAdViewAdapter adapter);
}
