/*
 * Feeds the polls state into a section-1 HomeSectionObserver, collecting only while the fragment
 * is at least STARTED and resuming on each return to that state.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomePollsLauncher(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.mainViewModel.pollsState.collect(HomeSectionObserver(1, fragment))
        }
    }
}
