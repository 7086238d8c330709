/*
 * Reacts to an AdMob full-screen ad being shown or dismissed, in one of two modes chosen by kind.
 * Mode 0 comes from AdManager.showInterstitial; on dismissal it requests the next interstitial and
 * then resumes the caller. Mode 1 forwards open and close events to a mediation listener for its
 * adapter.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.ump.UserMessagingPlatform

// kind 0: app interstitial callback (owner = Activity, callback = dismiss action);
// kind 1: mediation adapter callback (owner = adapter, callback = mediation listener)
class FullScreenAdCallback(val kind: Int, val owner: Any, val callback: Any) :
    FullScreenContentCallback() {

    /**
     * The secondary constructors fix kind to match the owner and callback types, so the casts
     * below hold; the primary constructor with a mismatched kind would fail at a cast.
     */
    constructor(activity: Activity, onDismissed: () -> Unit) : this(0, activity, onDismissed)

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : this(1, adapter, listener)

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                // Cleared first so showInterstitial cannot offer the dismissed ad again; the
                // continuation runs once the reload is requested, without waiting for it to
                // finish.
                AdManager.admobInterstitial = null
                val activity = owner as Activity
                AdManager.adsConfig?.aInterstitial?.let { url ->
                    val builder = AdRequest.Builder()
                    val extras = Bundle()
                    val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
                    if (!consentInfo.canRequestAds()) {
                        extras.putString("npa", "1")
                    }
                    val request = builder
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()

                    InterstitialAd.load(activity, url, request, AdMobInterstitialLoadCallback())
                }
                @Suppress("UNCHECKED_CAST")
                (callback as () -> Unit).invoke()
            }

            else -> {
                val listener =
                        callback as MediationInterstitialListener
                val adapter = owner as AbstractAdViewAdapter
                listener.onAdClosed(adapter)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            1 -> {
                val listener =  callback as MediationInterstitialListener
                listener.onAdOpened(owner as AbstractAdViewAdapter)
            }

            else -> super.onAdShowedFullScreenContent()
        }
    }
}
