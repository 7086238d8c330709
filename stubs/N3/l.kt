// Stand-in for kotlinx-serialization's serializer caches (renamed): a, b by class (non-null,
// nullable), c, d by class and type arguments. Only HostAddressUtils.resolveSerializer names them,
// and no job reaches it.
package N3

import kotlin.reflect.KClass
import kotlin.reflect.KType

object l {
    class ClassCache {
        fun e(kClass: KClass<*>): b_2? = throw UnsupportedOperationException("serializer cache")
    }

    class TypeCache {
        fun g(kClass: KClass<*>, types: List<KType>): Result<b_2?> = throw UnsupportedOperationException("serializer cache")
    }

    @JvmField val a = ClassCache()
    @JvmField val b = ClassCache()
    @JvmField val c = TypeCache()
    @JvmField val d = TypeCache()
}
