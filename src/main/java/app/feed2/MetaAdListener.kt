/*
 * Renders a Meta native ad into a NativeAdLayout once it loads. onAdLoaded first confirms that the
 * loaded ad is still the one held by the NativeAdViewHolder. It then inflates meta_native_ad,
 * fills the headline, body, call-to-action and icon, registers the views for interaction and swaps
 * the new view into adLayout. onError logs the message and hides the layout. Both kind branches
 * run the same steps, and the click, impression and media callbacks do nothing.
 */
package app.feed2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.ralnevo.Shortsnews.R
import com.squareup.picasso.Picasso as PictureLoader

/*
 * Meta native ad listener: when the holder's ad has loaded, inflates the
 * ad layout, fills it and shows it; on error, hides the ad layout.
 */
class MetaAdListener(
    val holder: RecyclerView.ViewHolder,
    val context: Context,
    val adLayout: NativeAdLayout,
    val kind : Int
) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        when (kind) {
            0 -> {
                Log.d("AdManager", "Meta Native Ad Loaded")
                val adHolder = holder as NativeAdViewHolder
                // The ad is shown only if the holder still holds this same ad; a callback for any
                // other ad leaves the layout untouched.
                if (adHolder.metaNativeAd == ad) {
                    // The layout is inflated without a parent, so its root layout params take
                    // effect only when it is added to adLayout below.
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.meta_native_ad, null)

                    // This local shadows the ad parameter with the holder's own reference, and the
                    // native-ad fields below are read from it.
                    val ad = adHolder.metaNativeAd!!

                    val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                    // When a field is null, the text gets a placeholder but the view is set to
                    // GONE, so the placeholder is not displayed. The summary and button follow the
                    // same rule.
                    headlineView.text = ad.advertiserName ?: "No Advertiser"
                    headlineView.visibility =
                        if (ad.advertiserName == null) View.GONE else View.VISIBLE

                    val summaryView = adView.findViewById<TextView>(R.id.ad_summary)
                    summaryView.text = ad.adBodyText ?: "No summary available"
                    summaryView.visibility = if (ad.adBodyText == null) View.GONE else View.VISIBLE

                    val ctaButton = adView.findViewById<Button>(R.id.ad_cta)
                    ctaButton.text = ad.adCallToAction ?: "Learn More"
                    ctaButton.visibility = if (ad.adCallToAction == null) View.GONE else View.VISIBLE

                    val iconView = adView.findViewById<ImageView>(R.id.ad_icon_view)
                    val adIcon = ad.adIcon
                    // The icon is fetched only when the icon and its url are present and the url
                    // is not empty; otherwise the icon view is hidden.
                    if (adIcon != null && adIcon.url?.isNotEmpty() == true) {
                        PictureLoader.get().load(adIcon.url).into(iconView, null)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.GONE
                    }


                    // headline and call-to-action are the clickable views
                    val clickableViews = listOf<View?>(headlineView, ctaButton)

                    // adView is registered as the ad view together with its media view and the
                    // icon. Only the headline and the button are passed as clickable views, so the
                    // summary is not in that list.
                    ad.registerViewForInteraction(
                        adView,
                        adView.findViewById<MediaView?>(R.id.ad_media_view),
                        iconView,
                        clickableViews
                    )

                    // The old children are cleared before adding, so repeated loads into one
                    // layout never stack ad views. Setting VISIBLE undoes a GONE left by an
                    // earlier onError.
                    adLayout.removeAllViews()
                    adLayout.addView(adView)
                    adLayout.visibility = View.VISIBLE
                }
            }
            else -> {
                // Same steps as kind 0; NativeAdViewHolder, whose ad is held in metaNativeAd,
                // builds this kind.
                Log.d("AdManager", "Meta Native Ad Loaded")
                val adHolder = holder as NativeAdViewHolder
                // The same identity check applies here, so a stale ad never replaces the current
                // one.
                if (adHolder.metaNativeAd == ad) {
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.meta_native_ad, null)

                    val ad = adHolder.metaNativeAd!!

                    val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                    headlineView.text = ad.advertiserName ?: "No Advertiser"
                    headlineView.visibility =
                        if (ad.advertiserName == null) View.GONE else View.VISIBLE

                    val summaryView = adView.findViewById<TextView>(R.id.ad_summary)
                    summaryView.text = ad.adBodyText ?: "No summary available"
                    summaryView.visibility = if (ad.adBodyText == null) View.GONE else View.VISIBLE

                    val ctaButton = adView.findViewById<Button>(R.id.ad_cta)
                    ctaButton.text = ad.adCallToAction ?: "Learn More"
                    ctaButton.visibility = if (ad.adCallToAction == null) View.GONE else View.VISIBLE

                    val iconView = adView.findViewById<ImageView>(R.id.ad_icon_view)
                    val adIcon = ad.adIcon
                    if (adIcon != null && adIcon.url?.isNotEmpty() == true) {
                        PictureLoader.get().load(adIcon.url).into(iconView, null)
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.GONE
                    }


                    // headline and call-to-action are the clickable views
                    val clickableViews = listOf<View?>(headlineView, ctaButton)

                    ad.registerViewForInteraction(
                        adView,
                        adView.findViewById<MediaView?>(R.id.ad_media_view),
                        iconView,
                        clickableViews
                    )

                    adLayout.removeAllViews()
                    adLayout.addView(adView)
                    adLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A null adError logs "null" as the message. The layout stays hidden until a later onAdLoaded
     * for the holder's current ad makes it visible again.
     */
    override fun onError(ad: Ad?, adError: AdError?) {
        when(kind)
        {
            0 ->
            {
                Log.e("AdManager", "Meta Native Ad Failed: ${adError?.errorMessage}")
                adLayout.visibility = View.GONE
            }
            else ->
            {
                Log.e("AdManager", "Meta Native Ad Failed: ${adError?.errorMessage}")
                adLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Clicks, impressions and media downloads need no handling here, so these callbacks are left
     * empty.
     */
    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }
}
