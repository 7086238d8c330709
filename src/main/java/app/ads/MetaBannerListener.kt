/*
 * Logs Meta banner loads and errors, printing null when the error is absent; clicks and
 * impressions are ignored and AdManager is untouched.
 */
package app.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class MetaBannerListener : AdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        Log.e("BannerAdManager", "Meta banner failed: ${error?.errorMessage}")
    }

    override fun onAdLoaded(ad: Ad) {
        Log.d("BannerAdManager", "Meta banner loaded")
    }

    override fun onAdClicked(ad: Ad?) {}
    override fun onLoggingImpression(ad: Ad?) {}
}
