/*
 * repeatOnLifecycle relaunches the collector each time the view reaches STARTED and cancels it
 * below that. The collector receives the coroutine scope, and run suspends until the view is
 * destroyed.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

/**
 * Runs HomeSliderCollector while HomeFragment's view lifecycle is at least STARTED.
 */
class HomeLifecycleCollector(private val homeFragment: HomeFragment) {
    suspend fun run() {
        val lifecycleOwner = homeFragment.viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        val collector = HomeSliderCollector(homeFragment)
        lifecycleOwner.repeatOnLifecycle(state) { collector(this) }
    }
}
