package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.PagesFragment

// Collects the pages state while the fragment is at least started.
internal suspend fun collectPages(fragment: PagesFragment): Unit {
    // Collection is cancelled when the fragment drops below STARTED and restarts when it is
    // started again.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.pagesState.collect(ListStateCollector(fragment, 5))
    }
}
