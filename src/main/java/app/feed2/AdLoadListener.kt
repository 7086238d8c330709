/*
 * Logs a failed AdMob load with its message under the tag "AdManager" and hides the given ad
 * container with View.GONE. The two branches of kind run the same steps, so kind does not change
 * the result.
 */
package app.feed2

import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/*
 * AdMob listener that logs a failed load and hides the ad container.
 */
class AdLoadListener(
    val container: ViewGroup,
    val kind: Int
) : AdListener() {
    /**
     * The container is never shown again here; only other code can make it visible.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                Log.e("AdManager", "AdMob Native ad failed: ${adError.message}")
                container.visibility = View.GONE

            }
            else ->
            {
                Log.e("AdManager", "AdMob Native ad failed: ${adError.message}")
                container.visibility = View.GONE
            }
        }
    }
}
