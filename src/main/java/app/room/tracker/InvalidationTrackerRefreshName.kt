package app.room.tracker

import kotlin.coroutines.AbstractCoroutineContextElement

class InvalidationTrackerRefreshName : AbstractCoroutineContextElement(key) {
    companion object {
        @JvmField
        val key = RefreshNameKey()
    }

    val name: String = "Room Invalidation Tracker Refresh"

    /**
     * Every instance carries the same fixed name, so any two instances compare equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidationTrackerRefreshName) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CoroutineName($name)"
    }
}
