/*
 * Fetches the ads config through the repository's API service.
 */
package app.feed

class AdsConfigFetcher(private val api: AdsRepository) {
     suspend fun fetch() = api.api.getAdsConfig()
}
