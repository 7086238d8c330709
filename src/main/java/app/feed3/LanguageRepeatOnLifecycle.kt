/*
 * Keeps the language list in step with the view model while the fragment is at least started.
 * Collection begins on STARTED, is cancelled when the fragment drops below it, and restarts on the
 * next start. The data of each success state, filtered to language entries, replaces the adapter's
 * list.
 */
package app.feed3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment
import kotlinx.coroutines.flow.FlowCollector
import state.SuccessState

internal suspend fun collectLanguages(languageFragment: LanguageFragment) {
    languageFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        languageFragment.viewModelLazy.value.languageState.collect(languageFlowCollector(languageFragment, 4))
    }
}

// The language list's collector (kind 4): a loaded list replaces the adapter's rows.
internal fun languageFlowCollector(fragment: LanguageFragment, kind: Int) = FlowCollector<Any?> { result ->
    (result as? SuccessState<*>)?.let { fragment.adapter.languages = (it.data as List<*>).filterIsInstance<LanguageDto>() }
    // This runs for every emission, success or not, so the whole list redraws even when no rows
    // changed.
    fragment.adapter.notifyDataSetChanged()
}
