/*
 * Holds the static pages as a state flow; loadPages first shows loading and then the repository's
 * mapped outcome. It suspends, so the caller's coroutine, such as the one PagesLoader runs,
 * decides where and when it executes.
 */
package app.news.ui

import androidx.lifecycle.ViewModel
import app.feed.PagesRepository
import app.state.LoadingState
import app.state.ResultState
import app.state.toResultState
import com.ralnevo.Shortsnews.data.remote.model.Pages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The static pages (privacy policy, terms, ...). */
class PagesViewModel(private val repository: PagesRepository) : ViewModel() {

    private val pages = MutableStateFlow<ResultState<List<Pages>>>(LoadingState)

    val pagesState: StateFlow<ResultState<List<Pages>>> = pages

    suspend fun loadPages() {
        pages.value = LoadingState
        pages.value = repository.getPages().toResultState()
    }
}
