/*
 * Feeds the slider state into a section-2 HomeSectionObserver for as long as the calling coroutine
 * runs.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomeSliderCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainViewModel.sliderState.collect(HomeSectionObserver(2, fragment))
    }
}
