/*
 * Loads active fullscreen custom ads, reads the ad switch and network name from AdManager's
 * config, then builds a pager of 20-item pages over PagedResponseSource. Its flow is collected
 * through AdInjectingCollector into upstream. A failed ads call yields an empty list, so every ad
 * slot shows the network ad.
 */
package app.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.ads.AdManager
import app.ads.PagedResponseSource
import app.network.executeForResult
import app.result.SuccessResult
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.data.remote.model.CustomAd
import kotlinx.coroutines.flow.FlowCollector

class AdsPagerLoader(
    private val repository: NewsRepository,
    private val category: Int?,
    private val isFeatured: Boolean?
) {
    suspend fun load(upstream: FlowCollector<PagingData<FeedItem>>) {
        val customAdsResult = executeForResult { repository.api.getCustomAds() }
        val customAds: List<CustomAd> = when (customAdsResult) {
            is SuccessResult -> customAdsResult.data.filter { it.status && it.type.equals("fullscreen", ignoreCase = true) }
            else -> emptyList()
        }

        val showAds = AdManager.adsConfig?.status == true
        // Lowercased, defaulting to "admob" when the config or its network is missing.
        val networkName = AdManager.adsConfig?.network?.lowercase() ?: "admob"

        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                PagedResponseSource(repository.getLanguageId(), category, isFeatured, repository)
            }
        ).flow.collect(AdInjectingCollector(upstream, customAds, repository, showAds, networkName))
    }
}
