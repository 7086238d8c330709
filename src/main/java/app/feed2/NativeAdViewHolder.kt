/*
 * Fills one feed slot with a native ad from AdMob or Meta, picked by item.network; any other value
 * leaves both containers hidden. bind hides both containers first, then loads an ad or reuses one.
 * The loaded ad objects live in nativeAd and metaNativeAd, so a later bind of the same holder can
 * reuse the AdMob ad, and the adapter can destroy both when the holder is recycled. The
 * companion's bindNativeAd copies an AdMob ad's assets into a NativeAdView, hiding each view whose
 * asset is absent, and then attaches the ad.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.NativeAdFeedItem
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralnevo.Shortsnews.R
import adlayouts.NativeAdBinding

class NativeAdViewHolder(val binding: NativeAdBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Destroyed and replaced on every Meta bind. The adapter clears it on recycle.
     */
    var metaNativeAd: com.facebook.ads.NativeAd? = null
    /**
     * Set from the loader callback. While it is non-null, bind shows this ad again and makes no
     * new request, so the holder keeps one AdMob ad until it is recycled.
     */
    var nativeAd: NativeAd? = null

    fun bind(item: NativeAdFeedItem) = with(binding) {
        val context = root.context
        // Reset views
        adContainer.visibility = View.GONE
        // Both are hidden up front, so a rebound holder never shows the previous item's ad while a
        // new one loads or fails.
        metaAdLayout.visibility = View.GONE

        when (item.network) {
            "admob" -> {
                if (nativeAd == null) {
                    // Cleared before the request so an old ad view cannot stay in the container
                    // next to the new one.
                    adContainer.removeAllViews()

                    // Create ad request
                    RequestConfiguration.Builder().setTestDeviceIds(
                        listOf("AF09DFB7CACDB44F01E7C58FFF68E156")
                    )
                    val adRequest = AdRequest.Builder().build()

                    // Load new native ad
                    AdLoader.Builder(context, AdManager.adsConfig?.aNative ?: "")
                        .forNativeAd { nativeAd ->
                            this@NativeAdViewHolder.nativeAd = nativeAd
                            // Inflated with adContainer as parent only for layout params; it is
                            // attached by addView below.
                            val adView =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.ad_admob_native, adContainer, false)
                                    .apply {
                                        bindNativeAd(
                                            nativeAd = nativeAd,
                                            nativeAdView = this as NativeAdView
                                        )
                                    }


                            adContainer.addView(adView)
                            // The container becomes visible only once it holds a bound ad view.
                            adContainer.visibility = View.VISIBLE

                        }
                        .withAdListener(
                            object : AdListener() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    // A failed load leaves the slot hidden. nativeAd stays null,
                                    // so the next bind of this holder requests again.
                                    adContainer.visibility = View.GONE
                                }

                            }
                        )
                        .build()
                        .loadAd(adRequest)

                } else {
                    // Reuse existing ad view if already loaded
                    adContainer.removeAllViews()

                    // A fresh view is inflated on each rebind but filled from the ad already held.
                    val adView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.ad_admob_native, adContainer, false)
                            .apply {
                                bindNativeAd(
                                    nativeAd = nativeAd!!,
                                    nativeAdView = this as NativeAdView
                                )
                            }
                                as NativeAdView

                    adContainer.addView(adView)
                    adContainer.visibility = View.VISIBLE
                }
            }


            "meta" -> {
                // Destroy existing ad if any
                metaNativeAd?.destroy()

                // Create new Meta ad instance
                metaNativeAd = com.facebook.ads.NativeAd(context, AdManager.adsConfig?.mNative)
                metaNativeAd!!.unregisterView()

                metaNativeAd?.loadAd(
                    metaNativeAd!!.buildLoadAdConfig()
                        ?.withAdListener(
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad?) {}

                                override fun onError(ad: Ad?, error: AdError?) {
                                    // On a Meta error the Meta layout stays hidden and nothing is
                                    // shown in its place.
                                    metaAdLayout.visibility = View.GONE
                                }

                                // Rendering goes to MetaAdListener with the holder's current
                                // metaNativeAd. The layout is revealed only after that call
                                // returns.
                                override fun onAdLoaded(ad: Ad?) {
                                    // Bind new ad data
                                    MetaAdListener(this@NativeAdViewHolder, metaAdLayout.context, metaAdLayout, 1).onAdLoaded(metaNativeAd)
                                    metaAdLayout.visibility = View.VISIBLE

                                }

                                override fun onAdClicked(ad: Ad?) {}

                                override fun onLoggingImpression(ad: Ad?) {}

                            }
                        )
                        ?.build()
                )
            }

            else -> {}

        }
    }

    companion object {

    /**
     * Each text asset falls back to an empty string and is hidden when null. For example, an ad
     * without a body gets an empty, hidden body view. Every asset view is still registered with
     * nativeAdView, whatever its visibility.
     */
    fun bindNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
    // Headline
    val headlineText = nativeAdView.findViewById<TextView>(R.id.ad_headline)
    headlineText.text = nativeAd.headline ?: ""
    headlineText.visibility = if (nativeAd.headline != null) View.VISIBLE else View.GONE
    nativeAdView.headlineView = headlineText

    // Body
    val bodyText = nativeAdView.findViewById<TextView>(R.id.ad_body)
    bodyText.text = nativeAd.body ?: ""
    bodyText.visibility = if (nativeAd.body != null) View.VISIBLE else View.GONE
    nativeAdView.bodyView = bodyText

    // Call to Action Button
    val ctaButton = nativeAdView.findViewById<Button>(R.id.ad_call_to_action)
    ctaButton.text = nativeAd.callToAction ?: ""
    ctaButton.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.GONE
    nativeAdView.callToActionView = ctaButton

    // Icon
    val iconImage = nativeAdView.findViewById<ImageView>(R.id.ad_icon)
    // A missing icon or an icon without a drawable hides the icon view. iconView is assigned in
    // both cases.
    val icon = nativeAd.icon?.drawable
    if (icon != null) {
        iconImage.setImageDrawable(icon)
        iconImage.visibility = View.VISIBLE
    } else {
        iconImage.visibility = View.GONE
    }
    nativeAdView.iconView = iconImage

    // Media View
    val mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
    // Shown only when the ad carries media content. No content is assigned to the view here.
    mediaView.visibility = if (nativeAd.mediaContent != null) View.VISIBLE else View.GONE
    nativeAdView.mediaView = mediaView

    // Star Rating (optional)
    val ratingBar: RatingBar? = nativeAdView.findViewById(R.id.ad_stars)
    // A rating of 4.5 shows 4.5 stars and registers the bar. A null or zero rating hides the bar
    // and leaves starRatingView unset.
    if (nativeAd.starRating != null && nativeAd.starRating!! > 0) {
    ratingBar?.rating = nativeAd.starRating!!.toFloat()
    ratingBar?.visibility = View.VISIBLE
    nativeAdView.starRatingView = ratingBar
} else {
    ratingBar?.visibility = View.GONE
}

    // Assigned after every asset view, so the ad is attached to the complete set of registered
    // views.
    nativeAdView.nativeAd = nativeAd
}

}
}
