package app.feed

 /**
  * itemId is fixed per instance, so another item needs a new fetcher.
  */
 class FeedByIdFetcher(private val api: ApiHolder, private val itemId:  Int) {
     suspend fun fetch() = api.api.countAdImpression(itemId)
}
