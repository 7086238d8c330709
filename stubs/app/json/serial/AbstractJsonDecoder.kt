// Stand-in for kotlinx-serialization-json's AbstractJsonTreeDecoder (internal in the served
// library): a tree decoder over JSON elements, addressed by a stack of tags.
package app.json.serial

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

abstract class AbstractJsonDecoder(
    @JvmField val json: Json,
    @JvmField val sourceName: String?
) {
    /** The tag stack; the innermost tag is last. */
    @JvmField
    val tags = ArrayList<String>()

    abstract fun currentValue(): JsonElement

    abstract fun decodeElementIndex(descriptor: P3.g): Int

    abstract fun elementForTag(tag: String): JsonElement
}
