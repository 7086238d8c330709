/*
 * Sends one vote carrying the device id for a news item, calling upvote or downvote depending on
 * isUpvote, and returns the raw Retrofit response unchecked.
 */
package app.feed

import com.ralnevo.Shortsnews.data.remote.model.VoteRequest
import retrofit2.Response

class VoteSender(
    private val isUpvote: Boolean,
    private val repository: NewsRepository,
    private val newsId: Int,
    private val deviceId: String
) {
    suspend fun send(): Response<*> {
        val voteRequest = VoteRequest(deviceId)
        return if (isUpvote) {
            repository.api.upvote(newsId, voteRequest)
        } else {
            repository.api.downvote(newsId, voteRequest)
        }
    }
}
