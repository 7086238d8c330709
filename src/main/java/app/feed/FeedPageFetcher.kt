package app.feed

/**
 * Thin wrapper: one request per call, with no caching or retry.
 */
class FeedPageFetcher(private val api: ApiHolder) {
     suspend fun fetch() = api.api.getAdsConfig()
}
