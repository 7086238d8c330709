/*
 * Runs when the AdMob SDK finishes starting: it marks AdManager initialized and, if the config
 * names an interstitial unit, requests the first interstitial. The loaded ad reaches AdManager
 * through AdMobInterstitialLoadCallback, and FullScreenAdCallback repeats this request after each
 * dismissal.
 */
package app.ads

import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.UserMessagingPlatform
import com.ralnevo.Shortsnews.utils.MyApp

class AdMobInitListener(private val app: MyApp) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("AdManager", "AdMob SDK initialized")
        AdManager.initialized = true
        AdManager.adsConfig?.let { config ->
            config.aInterstitial?.let { url ->
                val builder = AdRequest.Builder()
                val extras = Bundle()
                val consentInfo = UserMessagingPlatform.getConsentInformation(app)
                // "npa" set to "1" in the adapter extras asks for non-personalized ads when
                // consent does not allow ad requests.
                if (!consentInfo.canRequestAds()) {
                    extras.putString("npa", "1")
                }
                val request = builder
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()

                InterstitialAd.load(app, url, request, AdMobInterstitialLoadCallback())
            }
        }
    }
}
