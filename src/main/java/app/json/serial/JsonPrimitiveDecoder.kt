package app.json.serial

/**
 * Exposes one primitive under the fixed tag "primitive". The === check needs the same string
 * instance, which the literal pushed in init provides.
 */
internal class JsonPrimitiveDecoder(
    json: S3.b_2,
    private val value: S3.k,
    sourceName: String?
) : AbstractJsonDecoder(json, sourceName) {
    init {
        tags += "primitive"
    }
    final override fun currentValue(): S3.k = value
    final override fun decodeElementIndex(descriptor: P3.g): Int = 0
    final override fun elementForTag(tag: String): S3.k {
        require(tag === "primitive")
        { "This input can only handle primitives with 'primitive' tag" }
        return value
    }
}
