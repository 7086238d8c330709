package app.feed

/**
 * categoryId is fixed per instance, so another category needs a new fetcher.
 */
class FeedCategoryFetcher(private val api:  ApiHolder, private val categoryId:  Int) {
    suspend fun fetch() = api.api.countAdClick(categoryId)
}
