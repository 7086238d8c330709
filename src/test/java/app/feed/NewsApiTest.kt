package app.feed

import app.api.ApiService
import app.network.ErrorInterceptor
import app.result.SuccessResult
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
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
}
