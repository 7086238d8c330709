package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.feed2.HomeNewsAdapter
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope

class HomeNewsLauncher(private val fragment: HomeFragment, private val adapter: HomeNewsAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Hands 3 and adapter to StateObserver. It collects only while the fragment is at least
            // STARTED.
            fragment.mainViewModel.newsState.collect(StateObserver(3, fragment, adapter))
        }
    }
}
