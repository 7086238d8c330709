package app.feed

/**
 * adId is fixed per instance, so another ad needs a new sender.
 */
class AdClickSender(private val repository: AdsRepository, private val adId:  Int) {
    suspend fun send() = repository.api.countAdClick(adId)
}
