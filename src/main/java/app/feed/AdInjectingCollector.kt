/*
 * Converts each PagingData of news DTOs into feed entities, inserts ads between them and forwards
 * the result to upstream. Each DTO becomes a NewsEntity whose publishAt comes from parsing
 * created_at. The separator lambda counts its own calls and, when showAds is set, fills every
 * fifth call with an ad. When custom ads exist, the ad slots alternate between a network
 * NativeAdFeedItem and the next custom ad in rotation. The counters are local to emit, so each new
 * PagingData starts the pattern again.
 */
package app.feed

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.ads.NativeAdFeedItem
import com.ralnevo.Shortsnews.data.interfaces.FeedItem
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.data.remote.model.CustomAd
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector

class AdInjectingCollector(
    private val upstream: FlowCollector<PagingData<FeedItem>>,
    private val customAds: List<CustomAd>,
    private val repository: NewsRepository,
    private val showAds: Boolean,
    private val networkName: String
) : FlowCollector<PagingData<NewsDto>> {

    override suspend fun emit(value: PagingData<NewsDto>) {
        val shouldInterleave = customAds.isNotEmpty()
        var adIndex = 0
        var shouldShowNetworkAd = true  // First ad slot goes to the network ad
        var counter = 0

        // Map DTOs to entities first, then insert separators
        val transformed = value
            .map<NewsDto, FeedItem> { dto ->
                val timestamp = try {
                    // created_at is read as a UTC "yyyy-MM-dd HH:mm:ss" string; a null parse
                    // result or any exception falls back to the current time.
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date = formatter.parse(dto.created_at)
                    date?.time ?: System.currentTimeMillis()
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }

                NewsEntity(
                    id = dto.id,
                    language_id = dto.language_id,
                    category_id = dto.category_id,
                    user_id = dto.user_id,
                    title = dto.title,
                    content = dto.content,
                    category = dto.category,
                    image = dto.image,
                    source = dto.source,
                    url = dto.url,
                    tag = dto.tag,
                    status = dto.status,
                    is_featured = dto.is_featured,
                    views = dto.views,
                    likes = dto.likes,
                    publishAt = timestamp,
                    createdAt = dto.created_at
                )
            }
            .insertSeparators { before, after ->
                counter++
                if (showAds && counter % 5 == 0) {
                    // Example with custom ads [A, B]: calls 5, 10, 15, 20 and 25 give network, A,
                    // network, B, network, because the flag starts true and flips after each slot
                    // while adIndex wraps by modulo size.
                    when {
                        shouldInterleave && !shouldShowNetworkAd -> {
                            val customAd = customAds.getOrNull(adIndex % customAds.size)
                            customAd?.let {
                                adIndex++
                                it
                            }

                        }
                        shouldInterleave && shouldShowNetworkAd -> {
                            NativeAdFeedItem(networkName)
                        }
                        else -> NativeAdFeedItem(networkName)
                    }.also {
                        if (shouldInterleave) shouldShowNetworkAd = !shouldShowNetworkAd
                    }
                } else null
            }

        upstream.emit(transformed)
    }
}
