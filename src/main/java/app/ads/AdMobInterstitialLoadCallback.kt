/*
 * Stores each loaded AdMob interstitial in AdManager for showInterstitial, and clears the field on
 * load failure so showInterstitial falls through to the continuation.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobInterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        AdManager.admobInterstitial = ad
        Log.d("AdManager", "AdMob Interstitial Loaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdManager.admobInterstitial = null
        Log.e("AdManager", "AdMob Failed to Load: ${adError.message}")
    }
}
