/*
 * While the category fragment is at least started, collects its category state flow into a list
 * collector.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment

class CategoryLifecycleCollector(private val fragment: CategoryFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The view model is read again each time the fragment restarts.
            val viewModel = fragment.viewModel
            viewModel.categoryState.collect(ListStateCollector(fragment, 3))
        }
    }
}
