// Stand-in for kotlinx-serialization's AbstractPolymorphicSerializer (renamed): the base of the
// polymorphic serializers, which give their descriptor.
package R3

abstract class b_2<T : Any> {
    abstract val descriptor: P3.g
}
