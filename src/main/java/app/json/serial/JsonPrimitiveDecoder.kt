/*
 * Decodes a single JSON primitive. It pushes one fixed tag, reports element index 0 for every
 * descriptor, and answers that tag with the wrapped value.
 */
package app.json.serial

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class JsonPrimitiveDecoder(
    json: Json,
    private val value: JsonElement,
    sourceName: String?
) : AbstractJsonDecoder(json, sourceName) {
    init {
        tags += "primitive"
    }
    final override fun currentValue(): JsonElement = value
    final override fun decodeElementIndex(descriptor: P3.g): Int = 0
    final override fun elementForTag(tag: String): JsonElement {
        // This is an identity check, so only the literal pushed in init passes and an equal string
        // built at runtime is rejected.
        require(tag === "primitive")
        { "This input can only handle primitives with 'primitive' tag" }
        return value
    }
}
