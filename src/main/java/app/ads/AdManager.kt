/*
 * Holds process-wide ad state: the fetched config, init flags, loaded interstitials and banners,
 * and continuations waiting on a shown ad. initialize leads through AdConfigFetcher to
 * initializeNetwork, which starts the network named in the config; listener classes then fill or
 * clear the interstitial fields. showInterstitial shows a ready ad, or else runs the continuation
 * at once.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.feed.AdsRepository
import app.ui.DelayedAction
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.UserMessagingPlatform
import com.ralnevo.Shortsnews.data.remote.model.Ads
import com.ralnevo.Shortsnews.utils.MyApp

object AdManager {
    /**
     * Must be assigned before initialize, since AdConfigFetcher reads it first and an unassigned
     * lateinit throws.
     */
    lateinit var repository: AdsRepository

    var adsConfig: Ads? = null

    /**
     * Volatile so a write from an SDK completion callback is visible to later reads on other
     * threads.
     */
    @Volatile
    var initialized: Boolean = false
    var applovinInitialized: Boolean = false

    var admobInterstitial: InterstitialAd? = null
    var metaInterstitial: com.facebook.ads.InterstitialAd? = null
    lateinit var maxInterstitialAd: MaxInterstitialAd
    var retryAttempt: Double = 0.0
    /**
     * MetaInterstitialListener invokes metaCallback on dismissal; onInterstitialClosed is set just
     * before a MAX ad is shown.
     */
    var metaCallback: (() -> Unit)? = null
    var onInterstitialClosed: (() -> Unit)? = null
    var admobBanner: AdView? = null
    var metaBanner: com.facebook.ads.AdView? = null
    var applovinBanner: MaxAdView? = null

    suspend fun initialize(app: MyApp) = AdConfigFetcher(app).fetch()

    fun initializeNetwork(app: MyApp, ads: Ads) {
        // Once any network reports ready, repeated calls do nothing.
        if (adsConfig?.status == true && !initialized) {
            when (ads.network?.lowercase()) {
                "applovin" -> {
                    if (applovinInitialized) return
                    val initConfig = AppLovinSdkInitializationConfiguration.builder("")
                        .setMediationProvider("max")
                        .setTestDeviceAdvertisingIds(listOf("00000000-0000-0000-0000-000000000000"))
                        .build()
                    AppLovinSdk.getInstance(app).initialize(initConfig) {
                        applovinInitialized = true
                        initialized = true
                        // The first MAX interstitial; its listener (CallbackDispatcher kind 24) loads the next ones.
                        DelayedAction(app, 7).run()
                    }
                }

                "admob" -> {
                    val consentInfo = UserMessagingPlatform.getConsentInformation(app)
                    // Without consent the SDK is not started and initialized stays false, so a
                    // later call can try again.
                    if (consentInfo.canRequestAds()) {
                        MobileAds.initialize(app, AdMobInitListener(app))
                    } else {
                        Log.w("AdManager", "AdMob Consent not given.")
                    }
                }

                "meta" -> {
                    AudienceNetworkAds.initialize(app)
                    // Meta counts as initialized as soon as initialize is called, and the first
                    // interstitial load starts right away rather than in a completion callback.
                    initialized = true
                    adsConfig?.let { config ->
                        config.mInterstitial?.let {
                            val ad = com.facebook.ads.InterstitialAd(app, it)
                            metaInterstitial = ad
                            ad.loadAd(
                                ad.buildLoadAdConfig()
                                    .withAdListener(MetaInterstitialListener(app))
                                    .build()
                            )
                        }
                    }
                }

                else -> Log.w("AdManager", "Unknown ad network.")
            }
        }
    }

    fun showInterstitial(activity: Activity, onAdDismissed: () -> Unit) {
        if (adsConfig?.status != true) {
            onAdDismissed.invoke()
            return
        }
        when (adsConfig?.network?.lowercase()) {
            "applovin" -> {
                // Reading this lateinit throws if no MAX interstitial was ever assigned.
                if (maxInterstitialAd.isReady) {
                    onInterstitialClosed = onAdDismissed
                    maxInterstitialAd.showAd(activity)
                } else {
                    onAdDismissed.invoke()
                }
            }

            "admob" -> {
                admobInterstitial?.run {
                    // A new callback per show carries this activity and continuation; on dismissal
                    // it clears the ad, requests the next one, then resumes the caller.
                    fullScreenContentCallback = FullScreenAdCallback(activity, onAdDismissed)
                    show(activity)
                } ?: run {
                    Log.d("AdManager", "AdMob ad not available")
                    onAdDismissed.invoke()
                }
            }

            "meta" -> {
                metaInterstitial?.run {
                    // The Meta object exists as soon as loading starts, so isAdLoaded separates a
                    // pending load from one ready to show.
                    if (isAdLoaded) {
                        metaCallback = onAdDismissed
                        show()
                    } else {
                        Log.d("AdManager", "Meta Interstitial Not Available, Proceeding...")
                        onAdDismissed.invoke()
                    }
                } ?: run {
                    Log.d("AdManager", "Meta Interstitial Not Loaded, Proceeding...")
                    onAdDismissed.invoke()
                }
            }

            else -> {
                Log.w("AdManager", "Unknown or missing ad network")
                onAdDismissed.invoke()
            }
        }
    }
}
