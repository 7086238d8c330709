/*
 * Drives each screen's ViewModel under Robolectric against the local NewsServer and a real Room
 * database, and checks the state each one publishes. Work launched on viewModelScope resumes on
 * the main looper, which Robolectric does not run by itself. Those tests therefore poll through
 * loaded, while suspend calls and Room flows are awaited directly with runBlocking. Every test
 * instance starts its own server and database file, and tearDown removes both, so no rows or
 * preferences written by the database carry over.
 */
package app.news.ui

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.room.coroutines.createFlow
import app.ads.ApplicationComponent
import app.ads.BaseApplication
import app.api.ApiService
import app.feed.NewsRepository
import app.feed.NotificationRepository
import app.feed.BookmarkRepository
import app.feed.PagesRepository
import app.feed.LanguageRepository
import app.listeners.CallbackDispatcher
import app.room.tracker.AllNotificationsQuery
import app.state.LoadingState
import app.state.ResultState
import app.state.SuccessState
import com.ralnevo.Shortsnews.data.local.db.AppDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.Pages
import com.ralnevo.Shortsnews.data.remote.model.PollDto
import http.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.NewsServer

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = NewsServer()

    // Retrofit and the service built as ServiceProvider builds them, on the app's own client,
    // pointed at the stand-in.
    private val api: ApiService = Retrofit.Builder().baseUrl(server.start())
        .client(((app as BaseApplication).generatedComponent() as ApplicationComponent).httpClientProvider.get() as HttpClient)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)

    /**
     * The database uses the app's file name, and the file is deleted after each test, so every
     * test opens an empty database.
     */
    private val database = Room.databaseBuilder(app, AppDatabase::class.java, "snapbytes_v3").build()

    @After
    fun tearDown() {
        server.stop()
        database.close()
        // The file is deleted only after close, so the next test's builder creates a new one.
        app.deleteDatabase("snapbytes_v3")
    }

    /** Runs the main looper, where viewModelScope resumes, until the state leaves loading. */
    private fun <T> loaded(state: () -> ResultState<T>): ResultState<T> {
        // The ten-second cap ends the loop even if the state never leaves LoadingState. The last
        // state is then returned, and the caller's cast fails rather than hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (state() == LoadingState && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // The sleep gives IO threads time to finish. Idling then runs the main-looper
            // continuations that publish their results.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return state()
    }

    @Test
    fun languageListLoads() {
        val viewModel = LanguageViewModel(LanguageRepository(api))
        viewModel.fetchLanguages()
        val state = loaded { viewModel.languageState.value } as SuccessState<List<LanguageDto>>
        assertEquals(listOf("en", "ar"), state.data.map { it.code })
    }

    @Test
    fun pagesLoadThroughTheLoaderBlock() = runBlocking {
        val viewModel = PagesViewModel(PagesRepository(api))
        // PagesLoader is invoked on runBlocking's scope, and the test reads pagesState right after
        // invoke returns, with no looper polling.
        PagesLoader(viewModel, null).invoke(this)
        val state = viewModel.pagesState.value as SuccessState<List<Pages>>
        assertEquals(listOf("Privacy policy", "Terms of use"), state.data.map { it.title })
    }

    @Test
    fun savedBookmarkReachesTheList() = runBlocking {
        val repository = BookmarkRepository(database.cacheDao())
        val viewModel = BookmarkViewModel(repository)
        val bookmark = BookmarkEntity(7, 1, 2, 3, "Title", "Content", "World", "a.jpg", "Wire", "https://x/7", null, "published", true, 4, 5, "2024-01-01")
        repository.insertBookmark(bookmark)
        // bookmarks is a flow over the DAO, so its first emission already holds the row that the
        // repository inserted.
        assertEquals(listOf(bookmark), viewModel.bookmarks.first())
    }

    @Test
    fun savedNotificationReachesTheScreensFlow() = runBlocking {
        val viewModel = NotificationViewModel(NotificationRepository(database.notificationDao()))
        val saved = NotificationEntity("news_3", 1, null, "Title", "Body", null, null, null, null, "news", false, null, 1)
        viewModel.repository.saveNotificationAndEnforceLimit(saved)
        // Observes the notifications table through Room's createFlow with AllNotificationsQuery(2)
        // and takes only the first emission, the rows present right now.
        val rows = createFlow(viewModel.repository.notificationDao.database, false, arrayOf("notifications"), AllNotificationsQuery(2)).first()
        assertEquals(listOf(saved), rows)
    }

    /** The news repository as the app builds it, with language 1 saved. */
    private fun newsRepository(): NewsRepository {
        // commit writes the language id synchronously, so it is already stored when NewsRepository
        // is built on the next line.
        app.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE).edit().putInt("language_id", 1).commit()
        return NewsRepository(api, CallbackDispatcher(api), app)
    }

    @Test
    fun homeSectionsLoadForTheSavedLanguage() {
        val viewModel = HomeViewModel(newsRepository())
        // fetchHomeFeedIfNeeded suspends until it is done, so categoryState and homeFeedFlow are
        // read directly below. News, stories and polls are launched on viewModelScope and are
        // awaited through loaded.
        runBlocking { viewModel.fetchHomeFeedIfNeeded() }
        viewModel.loadHomeFeed()
        viewModel.fetchStories()
        viewModel.fetchPolls()

        assertEquals(listOf("World", "Sports", "Technology"), (viewModel.categoryState.value as SuccessState).data.map { it.name })
        // The home feed must hold ids 7 down to 1, newest first.
        assertEquals(listOf(7, 6, 5, 4, 3, 2, 1), viewModel.homeFeedFlow.value.map { it.id })
        assertEquals(listOf(3, 1), (loaded { viewModel.newsState.value } as SuccessState).data.map { it.id })
        assertEquals(listOf(1, 2), (loaded { viewModel.storyState.value } as SuccessState).data.map { it.id })
        assertEquals(listOf(1, 2), (loaded { viewModel.pollState.value } as SuccessState).data.map { it.id })
    }

    @Test
    fun pollVoteComesBackWithTheNewCount() {
        val viewModel = HomeViewModel(newsRepository())
        // Poll 1 is sent with 12 yes and 4 no, and voting yes must come back as 13 to 4.
        viewModel.submitPollVote(PollDto(1, "Transport", "Should city centres ban cars?", "p1.jpg", 12, 4), true)
        // pollVoteResult is null until a reply arrives. Mapping null to LoadingState makes loaded
        // keep waiting through that gap.
        val state = loaded { viewModel.pollVoteResult.value ?: LoadingState } as SuccessState<PollDto>
        assertEquals(13 to 4, state.data.yes to state.data.no)
    }
}
