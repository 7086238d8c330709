/*
 * Holds the home screen's data as state flows that start as LoadingState or empty, filled by calls
 * through NewsRepository using its language id. Slider, stories, polls, votes and the first page
 * load in viewModelScope; the home list, categories and feed loads suspend in the caller's
 * coroutine. ResultState loaders write LoadingState before the result, so collectors see each load
 * begin. Several flows are also exposed under a second name reading the same backing flow.
 */
package app.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.FeaturedFeedFetcher
import app.feed.LatestFeedFetcher
import app.feed.NewsRepository
import app.feed.VoteSender
import app.network.executeForResult
import app.result.SuccessResult
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.SuccessState
import app.state.toResultState
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.ralnevo.Shortsnews.data.remote.model.PollDto
import com.ralnevo.Shortsnews.data.remote.model.StoryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/** Load state of the news feed screen. */
data class FeedUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val recentNewsState: Boolean = false
)

/** The home sections, the feed's first page, categories, stories and polls of the saved language. */
class HomeViewModel(val repository: NewsRepository) : ViewModel() {

    private val slider = MutableStateFlow<ResultState<List<NewsDto>>>(LoadingState)
    /**
     * An empty list means not yet loaded to fetchHomeFeedIfNeeded, so a load that returns no news
     * runs again on the next call.
     */
    private val homeFeed = MutableStateFlow<List<NewsDto>>(emptyList())
    private val categoryList = MutableStateFlow<ResultState<List<CategoryDto>>>(LoadingState)
    private val stories = MutableStateFlow<ResultState<List<StoryDto>>>(LoadingState)
    private val polls = MutableStateFlow<ResultState<List<PollDto>>>(LoadingState)
    private val voteResult = MutableLiveData<ResultState<PollDto>>()
    private val feed = MutableStateFlow(FeedUiState())
    private val latest = MutableStateFlow<List<NewsDto>>(emptyList())

    /** The slider's news. */
    val newsState: StateFlow<ResultState<List<NewsDto>>> = slider
    /**
     * A getter, so every read returns the same flow as newsState.
     */
    val sliderState: StateFlow<ResultState<List<NewsDto>>> get() = newsState

    /** The home news list. */
    val homeFeedFlow: StateFlow<List<NewsDto>> = homeFeed

    val categoryState: StateFlow<ResultState<List<CategoryDto>>> = categoryList
    val categoriesState: StateFlow<ResultState<List<CategoryDto>>> get() = categoryState

    /** The categories once loaded; empty when there are none or the load failed. */
    val categories: Flow<List<CategoryDto>> = categoryState.mapNotNull {
        // mapNotNull drops LoadingState, so collectors get a list only once a load ends; any other
        // state, such as an error, gives an empty list.
        when (it) {
            is SuccessState -> it.data
            LoadingState -> null
            else -> emptyList()
        }
    }

    val storyState: StateFlow<ResultState<List<StoryDto>>> = stories

    val pollState: StateFlow<ResultState<List<PollDto>>> = polls
    val pollsState: StateFlow<ResultState<List<PollDto>>> get() = pollState

    /** The outcome of the last poll vote: the poll with its new counts. */
    val pollVoteResult: LiveData<ResultState<PollDto>> = voteResult

    val feedState: StateFlow<FeedUiState> = feed

    /** The first page of the language's news, for the stories screen. */
    val latestNews: StateFlow<List<NewsDto>> = latest

    val selectedCategoryId: StateFlow<Int?> = MutableStateFlow(null)

    val bookMarkLaunched: StateFlow<Boolean> = MutableStateFlow(false)

    var randomDetail: NewsEntity? = null

    /** Loads the news list and the categories unless they are loaded already. */
    suspend fun fetchHomeFeedIfNeeded() {
        // Any state but success, including the initial LoadingState, starts a load; a success is
        // never reloaded here.
        if (categoryList.value !is SuccessState) loadCategories()
        if (homeFeed.value.isEmpty()) loadHomeList()
    }

    /** Loads the home news list. */
    suspend fun loadHomeList() {
        val result = executeForResult { LatestFeedFetcher(repository).fetch() }
        // A non-success result stores an empty list, the same value as before any load.
        homeFeed.value = (result as? SuccessResult)?.data ?: emptyList()
    }

    fun loadHomeFeed() {
        viewModelScope.launch {
            // Both writes run in the launched coroutine, so the reset lands before the new result.
            slider.value = LoadingState
            slider.value = executeForResult { FeaturedFeedFetcher(repository).fetch() }.toResultState()
        }
    }

    suspend fun loadCategories() {
        categoryList.value = LoadingState
        // The language id is read on each call, so a language change applies from the next load.
        categoryList.value = executeForResult { repository.api.getCategories(repository.getLanguageId()) }.toResultState()
    }

    fun fetchStories() {
        viewModelScope.launch {
            stories.value = LoadingState
            stories.value = executeForResult { repository.api.getStories(repository.getLanguageId()) }.toResultState()
        }
    }

    fun fetchPolls() {
        viewModelScope.launch {
            polls.value = LoadingState
            polls.value = executeForResult { repository.api.getPolls(repository.getLanguageId()) }.toResultState()
        }
    }

    /** Sends a yes (option true) or no vote. */
    fun submitPollVote(poll: PollDto, option: Boolean) {
        viewModelScope.launch {
            voteResult.value = LoadingState
            // A success needs a successful status and non-null data in the body; otherwise the
            // response message becomes the error.
            voteResult.value = try {
                val response = repository.api.votePoll(poll.id, if (option) "yes" else "no")
                val updated = response.body()?.data
                if (response.isSuccessful && updated != null) SuccessState(updated) else ErrorState(response.message())
            } catch (e: Exception) {
                // Thrown exceptions become an ErrorState, with fixed text when they carry no
                // message.
                ErrorState(e.localizedMessage ?: "Unknown error")
            }
        }
    }

    /** Loads the first page of the feed, of one category or the featured news when given. */
    suspend fun getRecentNews(categoryId: Int?, isFeatured: Boolean) {
        feed.value = FeedUiState(isLoading = true)
        // recentNewsState only records that getPage returned without throwing; an exception
        // replaces the whole state with its message, which also clears isLoading.
        feed.value = try {
            repository.api.getPage(repository.getLanguageId(), categoryId, isFeatured, 1)
            FeedUiState(recentNewsState = true)
        } catch (e: Exception) {
            FeedUiState(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * The bookmark and notification entry points both reduce to loadNews with the news id.
     */
    suspend fun getNewsFeedForBookmark(newsId: Int, adNetwork: String, adsEnabled: Boolean) = loadNews(newsId)

    suspend fun getNewsFeedForNotification(newsId: Int, adNetwork: String, adsEnabled: Boolean) = loadNews(newsId)

    /** Loads the one story the feed opens on. */
    private suspend fun loadNews(newsId: Int) {
        feed.value = FeedUiState(isLoading = true)
        feed.value = try {
            val response = repository.api.getNewsById(newsId)
            if (response.isSuccessful && response.body()?.data != null) FeedUiState(recentNewsState = true)
            else FeedUiState(error = response.message())
        } catch (e: Exception) {
            FeedUiState(error = e.localizedMessage ?: "Unknown error")
        }
    }

    /** Likes the story (an up-vote from this device). */
    fun onLike(newsId: Int) = vote(true, newsId)

    /** Takes the like back (a down-vote). */
    fun onDeleteLike(newsId: Int) = vote(false, newsId)

    private fun vote(isUpvote: Boolean, newsId: Int) {
        // runCatching absorbs any failure, getDeviceId's included, so a failed vote changes no
        // state.
        viewModelScope.launch { runCatching { VoteSender(isUpvote, repository, newsId, repository.getDeviceId()).send() } }
    }

    fun loadFirstPage() {
        viewModelScope.launch {
            // Any exception, or a page with null data, leaves latestNews empty; no loading state
            // is written.
            latest.value = try {
                repository.api.getPage(repository.getLanguageId(), null, null, 1).data ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
