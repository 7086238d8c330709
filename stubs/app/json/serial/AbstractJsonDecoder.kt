// Stand-in for kotlinx-serialization-json's AbstractJsonTreeDecoder (internal in the served
// library): a tree decoder over JSON elements, addressed by a stack of tags.
package app.json.serial

abstract class AbstractJsonDecoder(
    @JvmField val json: S3.b_2,
    @JvmField val sourceName: String?
) {
    /** The tag stack; the innermost tag is last. */
    @JvmField
    val tags = ArrayList<String>()

    abstract fun currentValue(): S3.k

    abstract fun decodeElementIndex(descriptor: P3.g): Int

    abstract fun elementForTag(tag: String): S3.k
}
