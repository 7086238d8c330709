// Stand-in for kotlin.reflect.KClass (renamed): the served type itself.
package x3

typealias c<T> = kotlin.reflect.KClass<T>
