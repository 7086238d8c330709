/*
 * Logs AdMob banner load success, or the failure message, under the BannerAdManager tag and
 * changes no state.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdMobBannerListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("BannerAdManager", "AdMob banner loaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("BannerAdManager", "AdMob banner failed: ${adError.message}")
    }
}
