/*
 * Keeps the language list as a state flow the screen collects, and reloads it from the repository
 * whenever fetchLanguages is called.
 */
package app.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.LanguageRepository
import app.state.LoadingState
import app.state.ResultState
import app.state.toResultState
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The language list of the language screen. */
class LanguageViewModel(private val repository: LanguageRepository) : ViewModel() {

    private val languages = MutableStateFlow<ResultState<List<LanguageDto>>>(LoadingState)

    val languageState: StateFlow<ResultState<List<LanguageDto>>> = languages

    fun fetchLanguages() {
        viewModelScope.launch {
            // Each call starts a new coroutine in viewModelScope, which stops when the ViewModel
            // is cleared; the flow shows loading again, then the mapped outcome, so Empty becomes
            // EmptyState and ApiSuccess(x) becomes SuccessState(listOf(x)).
            languages.value = LoadingState
            languages.value = repository.getLanguages().toResultState()
        }
    }
}
