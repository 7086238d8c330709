package app.feed3

import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

// Posted task; kind selects which deferred action runs with the given int, target and argument.
class DeferredCallback(private val newsId: Int, private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {

    /**
     * Form for kind 0: newsId is the id to find, target the fragment, argument its layout manager.
     */
    constructor(fragment: FeedFragment, layoutManager: LinearLayoutManager, newsId: Int) : this(newsId, 0, fragment, layoutManager)

    /**
     * target and argument are cast per kind, so a mismatched pair throws ClassCastException when
     * the task runs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Scroll to the news item with the given id, then resume the postponed transition.
                val feedFragment = target as FeedFragment
                val linearLayoutManager = argument as LinearLayoutManager
                // Only items present in this snapshot are searched, not items loaded afterwards.
                val snapshot = feedFragment.feedAdapter.snapshot()
                val iterator = snapshot.items.iterator()
                var position = 0
                while (true) {
                    if (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is NewsEntity && item.id == newsId) {
                            break
                        }
                        // position counts every item, news or not, so it is an adapter position. For
                        // example, with ad, news 5, news 9, id 9 gives position 2.
                        position++
                    } else {
                        position = -1
                        break
                    }
                }
                // With no match, the list stays where it is; the postponed transition starts either way.
                if (position != -1) {
                    // Offset 0 aligns the matched item with the list's start edge.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0)
                }
                feedFragment.startPostponedEnterTransition()
            }

            // Any other kind: newsId is passed through as a plain int argument.
            else -> {
                val adPlacer = target as MaxAdPlacer
                val positions = argument as Collection<*>
                MaxAdPlacer.b(adPlacer, newsId, positions)
            }
        }
    }
}
