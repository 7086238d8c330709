/*
 * Serializer for a polymorphic base class whose descriptor is built on first access.
 */
package app.serialization

import kotlin.reflect.KClass

public class PolymorphicSerializer<T:
        @JvmSuppressWildcards Any>(
    public val baseClass: KClass<T>
) : R3.b_2<T>() {
    /**
     * PUBLICATION mode may run the initializer concurrently, but only the first result is kept.
     */
    public val descriptorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DispatchFunction(this, 0))
    override fun toString(): String
            = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    override val descriptor: P3.g
        get() = descriptorLazy.value as P3.g
}
