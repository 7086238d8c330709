// Stand-in for kotlinx-serialization's ContextDescriptor (renamed; internal in the served library):
// a descriptor tied to the class it serializes, named after both.
package P3

import kotlin.reflect.KClass
import kotlinx.serialization.SealedSerializationApi

@OptIn(SealedSerializationApi::class)
class b_2(@JvmField val original: g, @JvmField val kClass: KClass<*>) : g by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is b_2 && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
}
