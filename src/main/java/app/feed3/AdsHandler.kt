package app.feed3

import android.app.Activity
import app.ads.ActionUtils
import app.news.ui.AdsViewModel
import com.ralnevo.Shortsnews.data.remote.model.CustomAd

/** A tap on a house ad: runs its action and counts the click. */
class AdsHandler(
    private val ad: CustomAd,
    private val activity: Activity,
    private val adId: Int,
    private val viewModel: AdsViewModel
) {
    fun handleAdClick() {
        ActionUtils.openAction(activity, ad.intent, ad.target)
        viewModel.trackClick(adId)
    }
}
