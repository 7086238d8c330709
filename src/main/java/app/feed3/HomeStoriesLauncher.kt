/*
 * Tied to the fragment's own lifecycle rather than its view's, this cancels collection below
 * STARTED and relaunches it on return. Each restart builds a fresh HomeStoriesCollector.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.feed2.StoryAdapter
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

class HomeStoriesLauncher(private val homeFragment: HomeFragment, private val adapter: StoryAdapter) {
    suspend fun run() {
        val lifecycleState = Lifecycle.State.STARTED
        homeFragment.repeatOnLifecycle(lifecycleState) {
            HomeStoriesCollector(homeFragment, adapter).run()
        }
    }
}
