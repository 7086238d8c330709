package app.feed3

import com.ralnevo.Shortsnews.data.remote.model.PollDto

/** A vote in a poll: yes true, no false. */
fun interface PollVoteCallback {
    fun onVote(item: PollDto, yes: Boolean)
}
