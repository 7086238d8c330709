/*
 * Shows or hides the feed's scroll-to-top hint once a fling settles. FeedFragment holds the shared
 * state: savedScrollPosition and isHintShown. The listener compares the snapped index with the
 * saved position to get the direction, then stores the new index for the next settle.
 */
package app.feed3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class FeedScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val feedFragment: FeedFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state counts, so mid-scroll frames never toggle the hint.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snappedView  = snapHelper.findSnapView(layoutManager)
            // With no snapped view, the feed is treated as sitting at the top item.
            val currentIndex = if (snappedView != null) layoutManager.getPosition(snappedView) else 0

            val savedPos       = feedFragment.savedScrollPosition
            val isScrollingUp  = currentIndex < savedPos
            val isScrollingDown = currentIndex > savedPos

            // The first matching branch wins. Saved 5, snap to 3: up and above 0, so the hint
            // shows. Then snap to 0: up but not above 0, so the third branch hides it.
            when {
                // User scrolled UP to an item that isn't news 1 — show hint
                isScrollingUp && currentIndex > 0 && !feedFragment.isHintShown -> {
                    feedFragment.isHintShown = true
                    // Fades and slides the hint into place over 200 ms. binding must be non-null,
                    // so this runs only while the view exists.
                    feedFragment.binding!!.scrollToTop.animate().alpha(1f).translationY(0f).setDuration(200).start()
                    feedFragment.binding!!.scrollToTop.visibility = android.view.View.VISIBLE
                }
                // User scrolled DOWN — hide hint
                isScrollingDown && feedFragment.isHintShown -> {
                    feedFragment.hideHint()
                }
                // User is back at news 1 — hide hint
                currentIndex == 0 && feedFragment.isHintShown -> {
                    feedFragment.hideHint()
                }
            }

            // Updated on every settle, even when no branch ran, so direction is always measured
            // from the last resting item.
            feedFragment.savedScrollPosition = currentIndex
        }
    }
}
