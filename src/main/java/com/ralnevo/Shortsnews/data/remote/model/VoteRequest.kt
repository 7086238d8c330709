package com.ralnevo.Shortsnews.data.remote.model

/** Body of an up- or down-vote: the voting device. */
data class VoteRequest(val deviceId: String)
