// Stand-in for kotlinx-serialization's StructureKind (renamed): hands on to it.
package P3

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object m {
    /** StructureKind.LIST. */
    @JvmField
    val e: SerialKind = StructureKind.LIST
}
