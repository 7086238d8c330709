/*
 * Fetches the latest feed for the stored language id, which may be -1.
 */
package app.feed

class LatestFeedFetcher(private val repository: NewsRepository) {
    suspend fun fetch() = run {
        val id = repository.getLanguageId()
        repository.api.getFeedByLanguage(id)
    }
}
