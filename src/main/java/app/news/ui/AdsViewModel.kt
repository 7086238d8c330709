package app.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.AdsRepository
import app.state.LoadingState
import app.state.ResultState
import app.state.SuccessState
import app.state.toResultState
import com.ralnevo.Shortsnews.data.remote.model.CustomAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The custom ads, with impression and click counting. */
class AdsViewModel(private val repository: AdsRepository) : ViewModel() {

    private val ads = MutableStateFlow<ResultState<List<CustomAd>>>(LoadingState)

    val state: StateFlow<ResultState<List<CustomAd>>> = ads

    /** The same state, under the name the feed reads it by. */
    val adsState: StateFlow<ResultState<List<CustomAd>>> get() = state

    suspend fun getAllAds() {
        ads.value = LoadingState
        ads.value = repository.getAllAds().toResultState()
    }

    /** Loads the ads unless they are loaded or loading already (MainActivity's load at start); refresh loads them again. */
    fun loadFirstAds(refresh: Boolean) {
        if (refresh || ads.value !is SuccessState && ads.value != LoadingState) viewModelScope.launch { getAllAds() }
    }

    fun trackImpression(id: Int) {
        viewModelScope.launch { runCatching { repository.trackImpression(id) } }
    }

    fun trackClick(id: Int) {
        viewModelScope.launch { runCatching { repository.trackClick(id) } }
    }
}
