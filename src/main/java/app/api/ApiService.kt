/*
 * Declares the Retrofit endpoints for languages, categories, news, stories, polls, pages and ads.
 * Every method is suspend, so calls must run in a coroutine. Most methods return a Response
 * wrapper, so an HTTP error status comes back as an unsuccessful Response instead of an exception.
 * getPage returns the body directly, so an error status there throws HttpException. Lists arrive
 * wrapped in DataResponse and single objects in BaseResponse. Retrofit leaves null query values
 * out of the URL, so a null category or featured flag in getPage is simply not sent.
 */
package app.api

import com.ralnevo.Shortsnews.data.remote.model.Ads
import com.ralnevo.Shortsnews.data.remote.model.BaseResponse
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.ralnevo.Shortsnews.data.remote.model.CustomAd
import com.ralnevo.Shortsnews.data.remote.model.DataResponse
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.ralnevo.Shortsnews.data.remote.model.Pages
import com.ralnevo.Shortsnews.data.remote.model.PaginatedResponse
import com.ralnevo.Shortsnews.data.remote.model.PollDto
import com.ralnevo.Shortsnews.data.remote.model.StoryDto
import com.ralnevo.Shortsnews.data.remote.model.VoteRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The news server's REST API; paths resolve against the base URL that ServiceProvider sets. */
interface ApiService {
    /**
     * Takes no parameters, unlike most list endpoints, which filter by language_id.
     */
    @GET("languages")
    suspend fun getLanguages(): Response<DataResponse<LanguageDto>>

    /**
     * The id is sent as a query parameter, so getCategories(2) requests categories?language_id=2.
     */
    @GET("categories")
    suspend fun getCategories(@Query("language_id") languageId: Int): Response<DataResponse<CategoryDto>>

    /** One page (from 1) of a language's news, optionally of one category or featured only. */
    @GET("news")
    suspend fun getPage(
        @Query("language_id") languageId: Int,
        @Query("category_id") categoryId: Int?,
        @Query("is_featured") isFeatured: Boolean?,
        @Query("page") page: Int
    ): PaginatedResponse<NewsDto>

    /**
     * The id fills the path segment, so getNewsById(15) requests news/15.
     */
    @GET("news/{id}")
    suspend fun getNewsById(@Path("id") id: Int): Response<BaseResponse<NewsDto>>

    /**
     * This call and the next three share one shape and differ only in the last path segment.
     */
    @GET("news/featured")
    suspend fun getFeaturedByLanguage(@Query("language_id") languageId: Int): Response<DataResponse<NewsDto>>

    @GET("news/headlines")
    suspend fun getHeadlinesByLanguage(@Query("language_id") languageId: Int): Response<DataResponse<NewsDto>>

    @GET("news/latest")
    suspend fun getFeedByLanguage(@Query("language_id") languageId: Int): Response<DataResponse<NewsDto>>

    @GET("news/popular")
    suspend fun getPopularByLanguage(@Query("language_id") languageId: Int): Response<DataResponse<NewsDto>>

    @GET("news/trending")
    suspend fun getTrendingByLanguage(@Query("language_id") languageId: Int): Response<DataResponse<NewsDto>>

    /**
     * The VoteRequest is serialized as the request body by the configured converter. upvote and
     * downvote both answer with one NewsDto in BaseResponse.
     */
    @POST("news/{id}/upvote")
    suspend fun upvote(@Path("id") newsId: Int, @Body body: VoteRequest): Response<BaseResponse<NewsDto>>

    @POST("news/{id}/downvote")
    suspend fun downvote(@Path("id") newsId: Int, @Body body: VoteRequest): Response<BaseResponse<NewsDto>>

    /**
     * Filtered by language the same way as the news lists.
     */
    @GET("stories")
    suspend fun getStories(@Query("language_id") languageId: Int): Response<DataResponse<StoryDto>>

    @GET("polls")
    suspend fun getPolls(@Query("language_id") languageId: Int): Response<DataResponse<PollDto>>

    /** answer is "yes" or "no"; the body holds the poll with its new counts. */
    @POST("polls/{id}/vote")
    suspend fun votePoll(@Path("id") pollId: Int, @Query("answer") answer: String): Response<BaseResponse<PollDto>>

    /**
     * Takes no parameters and returns every page in one DataResponse.
     */
    @GET("pages")
    suspend fun getPages(): Response<DataResponse<Pages>>

    /** All custom ads. */
    @GET("ads")
    suspend fun getCustomAds(): Response<DataResponse<CustomAd>>

    /** The ads config. */
    @GET("ads/config")
    suspend fun getAdsConfig(): Response<BaseResponse<Ads>>

    /** Counts an impression of custom ad [id]. */
    @POST("ads/{id}/impression")
    suspend fun countAdImpression(@Path("id") id: Int): Response<BaseResponse<CustomAd>>

    /** Counts a click on custom ad [id]. */
    @POST("ads/{id}/click")
    suspend fun countAdClick(@Path("id") id: Int): Response<BaseResponse<CustomAd>>
}
