package app.feed

import app.api.ApiService
import app.network.ErrorInterceptor
import app.network.executeForResult
import app.result.ApiSuccess
import app.result.FailureResult
import app.result.SuccessResult
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.VoteRequest
import http.HttpClient
import http.HttpClientBuilder
import http.interceptor.RetryInterceptor
import http.util.HexUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.NewsServer

@RunWith(RobolectricTestRunner::class)
class NewsApiTest {

    private val server = NewsServer()

    // Built as ServiceProvider builds the client (index 3), Retrofit (2) and the service (1), with
    // the base URL pointed at the stand-in.
    private val api: ApiService = run {
        val retryInterceptor = RetryInterceptor()
        retryInterceptor.level = 4
        val builder = HttpClientBuilder()
        builder.connectTimeoutMillis = HexUtils.timeoutMillis()
        builder.readTimeoutMillis = HexUtils.timeoutMillis()
        builder.writeTimeoutMillis = HexUtils.timeoutMillis()
        builder.interceptors.add(retryInterceptor)
        builder.interceptors.add(ErrorInterceptor(0))
        Retrofit.Builder()
            .baseUrl(server.start())
            .client(HttpClient(builder))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun languageListLoads() = runBlocking {
        val result = UserRepository(api).getLanguages() as SuccessResult<LanguageDto>
        assertEquals(listOf("en", "ar"), result.data.map { it.code })
    }

    @Test
    fun categoryPageLoadsAndTheNextPageFollows() = runBlocking {
        // Language 1, category 2 (Sports): five published items, three to a page, newest first.
        assertEquals(listOf(7, 6, 5), api.getPage(1, 2, null, 1).data!!.map { it.id })
        assertEquals(listOf(3, 2), api.getPage(1, 2, null, 2).data!!.map { it.id })
    }

    @Test
    fun pollVoteChangesTheCount() = runBlocking {
        val poll = api.votePoll(1, "yes").body()!!.data!!
        assertEquals(13 to 4, poll.yes to poll.no)
        assertEquals(13, api.getPolls(1).body()!!.data.first { it.id == 1 }.yes)
    }

    @Test
    fun upVoteChangesTheLikes() = runBlocking {
        assertEquals(41, api.upvote(2, VoteRequest("device-1")).body()!!.data!!.likes)
        assertEquals(41, api.getNewsById(2).body()!!.data!!.likes)
    }

    @Test
    fun adsConfigLoads() = runBlocking {
        val result = ApiHolder(api).getAdsConfig() as ApiSuccess
        assertEquals("admob", result.data.network)
    }

    @Test
    fun errorStatusComesBackAsFailure() = runBlocking {
        // No language saved is language -1, which the server doesn't know.
        val result = executeForResult { api.getFeaturedByLanguage(-1) } as FailureResult
        assertEquals(404, result.code)
    }
}
