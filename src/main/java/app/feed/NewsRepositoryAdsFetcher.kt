/*
 * Fetches the custom ads list through the news repository's API.
 */
package app.feed

class NewsRepositoryAdsFetcher(  private val repository: NewsRepository) {
    suspend fun fetch() = repository.api.getCustomAds()
}
