package app.feed3

import app.feed2.StoryAdapter
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

/**
 * Collects the main view model's state into a StateObserver bound to the given adapter.
 */
class HomeStoriesCollector(
    private val homeFragment: HomeFragment,
    private val adapter: StoryAdapter
) {
    suspend fun run() {
        // Suspends until cancelled; each emitted state goes to a StateObserver holding the
        // adapter.
        homeFragment.mainViewModel.storyState
            .collect(StateObserver(4, homeFragment, adapter))
    }
}
