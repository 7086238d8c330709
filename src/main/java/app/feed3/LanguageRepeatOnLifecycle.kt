package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment

internal suspend fun LanguageRepeatOnLifecycle(languageFragment: LanguageFragment) {
    // Collection runs only while at least STARTED, is cancelled on stop and restarts on each
    // start.
    languageFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        languageFragment.viewModelLazy.value.pollState.collect(languageFlowCollector(languageFragment, 4))
    }
}
