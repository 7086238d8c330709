package app.feed3

import android.view.View
import app.ads.AdManager
import app.serialization.DispatchFunction
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

// Kind 0 shows an interstitial before continuing; any other kind scrolls the feed back to the top.
class FeedClickListener(private val fragment: FeedFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            // For kind 0 the follow-up DispatchFunction(fragment, 2), back from the feed, goes to
            // showInterstitial instead of running here.
            AdManager.showInterstitial(
                fragment.requireActivity(),
                DispatchFunction(fragment, 2)::invoke
            )
        } else {
            // binding!! throws if the feed view is gone.
            fragment.binding!!.rvFeed.smoothScrollToPosition(0)
        }
    }
}
