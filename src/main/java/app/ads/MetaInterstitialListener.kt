/*
 * Tracks the Meta interstitial lifecycle for AdManager: an error clears the stored ad, and a
 * dismissal starts loading a replacement before resuming the caller through metaCallback. Each
 * replacement gets a new listener of this class, so the cycle repeats after each ad shown.
 */
package app.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.ralnevo.Shortsnews.utils.MyApp

class MetaInterstitialListener(private val app: MyApp) : InterstitialAdListener {
    override fun onAdLoaded(ad: Ad) {
        Log.d("AdManager", "Meta Interstitial Loaded")
    }

    override fun onError(ad: Ad?, error: AdError) {
        Log.e("AdManager", "Meta Ad Failed: ${error.errorMessage}")
        AdManager.metaInterstitial = null
    }

    override fun onInterstitialDismissed(ad: Ad) {
        Log.d("AdManager", "Meta Interstitial Dismissed")
        AdManager.metaInterstitial = null
        AdManager.adsConfig?.mInterstitial?.let { url ->
            val newAd = InterstitialAd(app, url)
            AdManager.metaInterstitial = newAd
            newAd.loadAd(
                newAd.buildLoadAdConfig()
                    .withAdListener(MetaInterstitialListener(app))
                    .build()
            )
        }
        // metaCallback is not cleared after the call, so it keeps the last continuation until
        // showInterstitial replaces it.
        AdManager.metaCallback?.invoke()
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        Log.d("AdManager", "Meta Interstitial Displayed")
    }

    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
