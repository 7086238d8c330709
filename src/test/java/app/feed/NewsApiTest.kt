/*
 * Runs the app's network layer end to end under Robolectric against a local NewsServer. Each test
 * goes through Retrofit on the app's own HttpClient and into a real repository, paging source or
 * vote sender, then checks the parsed values. JUnit builds a new instance for each test, so every
 * test starts its own server in the field initialisers and stops it in tearDown. The vote tests
 * assert exact counts, so they rely on that per-test server.
 */
package app.feed

import androidx.paging.PagingSource
import app.ads.ApplicationComponent
import app.ads.BaseApplication
import app.ads.PagedResponseSource
import app.api.ApiService
import app.listeners.CallbackDispatcher
import app.network.executeForResult
import app.result.ApiSuccess
import app.result.FailureResult
import app.result.SuccessResult
import com.ralnevo.Shortsnews.data.remote.model.BaseResponse
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import http.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.NewsServer

@RunWith(RobolectricTestRunner::class)
class NewsApiTest {

    private val server = NewsServer()

    /**
     * The HttpClient is taken from the application's generated component, so requests pass through
     * the same client object the running app would use.
     */
    private val app = RuntimeEnvironment.getApplication()

    // Retrofit (2) and the service (1) built as ServiceProvider builds them, on the app's own client
    // (3), with the base URL pointed at the stand-in; then the news repository (7).
    private val api: ApiService = Retrofit.Builder()
        .baseUrl(server.start())
        .client(((app as BaseApplication).generatedComponent() as ApplicationComponent).httpClientProvider.get() as HttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
    /**
     * No language id is written to preferences anywhere in this class; the failure test at the end
     * depends on that.
     */
    private val repository = NewsRepository(api, CallbackDispatcher(api), app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun languageListLoads() = runBlocking {
        val result = LanguageRepository(api).getLanguages() as SuccessResult<LanguageDto>
        assertEquals(listOf("en", "ar"), result.data.map { it.code })
    }

    @Test
    fun categoryPageLoadsAndTheNextPageFollows() = runBlocking {
        // Language 1, category 2 (Sports): five published items, three to a page, newest first.
        val source = PagedResponseSource(1, 2, null, repository)
        // A Refresh with a null key loads the first page. The load size of 20 is passed, but the
        // server decides the page length: three ids come back.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(7, 6, 5), first.data.map { it.id })
        // The nextKey of the first page feeds the Append. The second page holds the remaining two
        // of the five, and its prevKey of 1 shows that page keys count from 1.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(3, 2), second.data.map { it.id })
        assertEquals(1, second.prevKey)
    }

    @Test
    fun pollVoteChangesTheCount() = runBlocking {
        // votePoll answers with the updated poll, and getPolls re-reads it, so the count is
        // checked both in the reply and in what the server kept.
        val poll = repository.api.votePoll(1, "yes").body()!!.data!!
        assertEquals(13 to 4, poll.yes to poll.no)
        assertEquals(13, repository.api.getPolls(1).body()!!.data.first { it.id == 1 }.yes)
    }

    @Test
    fun upVoteChangesTheLikes() = runBlocking {
        // VoteSender with true sends an up vote on news 2 for device-1. Its reply is unwrapped
        // through the raw BaseResponse, and getNewsById then confirms that the stored likes
        // changed too.
        val response = VoteSender(true, repository, 2, "device-1").send()
        assertEquals(41, ((response.body() as BaseResponse<*>).data as NewsDto).likes)
        assertEquals(41, api.getNewsById(2).body()!!.data!!.likes)
    }

    @Test
    fun adsConfigLoads() = runBlocking {
        // AdsRepository answers with ApiSuccess, a different result type from the SuccessResult
        // that LanguageRepository returns.
        val result = AdsRepository(api).getAdsConfig() as ApiSuccess
        assertEquals("admob", result.data.network)
    }

    @Test
    fun errorStatusComesBackAsFailure() = runBlocking {
        // No language saved: the fetcher asks for language -1, which the server doesn't know.
        val result = executeForResult { FeaturedFeedFetcher(repository).fetch() } as FailureResult
        // executeForResult turns the 404 reply into a FailureResult carrying the HTTP status,
        // instead of throwing.
        assertEquals(404, result.code)
    }
}
