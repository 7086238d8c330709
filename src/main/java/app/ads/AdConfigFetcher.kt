/*
 * Loads the ad configuration from the repository, publishes it on AdManager, caches it as JSON in
 * shared preferences, then starts the ad network on the main thread. A non-success result is only
 * logged, leaving the previous config and cache as they were.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.result.ApiSuccess
import com.google.gson.Gson
import com.ralnevo.Shortsnews.data.remote.model.Ads
import com.ralnevo.Shortsnews.utils.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdConfigFetcher(private val app: MyApp) {

    suspend fun fetch() {
        val repo = AdManager.repository
        val responseResult = repo.getAdsConfig()
        if (responseResult !is ApiSuccess<*>) {
            Log.w("AdManager", "Failed to fetch ad config from API: $responseResult")
            return
        }
        val data = responseResult.data as Ads
        // Must be set before initializeNetwork, whose status check reads adsConfig rather than its
        // argument.
        AdManager.adsConfig = data

        // Save in SharedPreferences
        val json = Gson().toJson(data)
        app.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
            .edit { putString("ads_config", json) }

        // Initialize the ad network on the main thread
        withContext(Dispatchers.Main) {
            AdManager.initializeNetwork(app, data)
        }
    }
}
