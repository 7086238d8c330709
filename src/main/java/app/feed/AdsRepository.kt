package app.feed

import app.api.ApiService
import app.network.executeForResult
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.FailureResult
import com.ralnevo.Shortsnews.data.remote.model.Ads

/** Wraps the API service. */
class AdsRepository(val api: ApiService) {
    suspend fun getAllAds() = executeForResult { AdsFetcher(this).fetch() }

    /** The ads config, or a FailureResult when the call fails or the server has none. */
    suspend fun getAdsConfig(): ApiResult<Ads> = try {
        val response = AdsConfigFetcher(this).fetch()
        val data = response.body()?.data
        if (response.isSuccessful && data != null) ApiSuccess(data)
        else FailureResult(response.message(), response.code(), response.errorBody()?.string())
    } catch (e: Exception) {
        FailureResult(e.localizedMessage ?: "Unknown error", null, null)
    }

    suspend fun trackImpression(id: Int) = AdImpressionSender(this, id).send()

    suspend fun trackClick(id: Int) = AdClickSender(this, id).send()
}
