/*
 * Collects the view model's categories state into a section-0 HomeSectionObserver, restarting
 * collection each time the fragment reaches STARTED and cancelling it when it drops below.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomeCategoriesLauncher(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.mainViewModel.categoriesState.collect(HomeSectionObserver(0, fragment))
        }
    }
}
