/*
 * Supplies a coroutine context element under CoroutineName.Key, so it takes the same context slot
 * as a CoroutineName and replaces one when added. Equality and hashing use only the fixed name,
 * making all instances equal.
 */
package app.room.tracker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineName

class InvalidationTrackerRefreshName : AbstractCoroutineContextElement(key) {
    companion object {
        @JvmField
        val key = CoroutineName.Key
    }

    val name: String = "Room Invalidation Tracker Refresh"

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
