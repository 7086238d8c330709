// Stand-in for kotlinx-serialization's SerialDescriptor (renamed): hands on to it, under the
// renamed member names the callers use.
package P3

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
interface g : SerialDescriptor {
    /** isElementOptional. */
    fun i(index: Int): Boolean = isElementOptional(index)

    /** getElementDescriptor. */
    fun g(index: Int): g = getElementDescriptor(index).let { it as? g ?: Of(it) }

    /** isNullable. */
    fun b(): Boolean = isNullable

    /** getElementName. */
    fun e(index: Int): String = getElementName(index)

    /** serialName. */
    fun h(): String = serialName

    /** A served descriptor seen under this name. */
    @OptIn(SealedSerializationApi::class)
    class Of(descriptor: SerialDescriptor) : g, SerialDescriptor by descriptor
}
