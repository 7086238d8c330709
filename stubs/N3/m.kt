// Stand-in for kotlinx-serialization's SerializationException (renamed): the served class itself.
package N3

typealias m = kotlinx.serialization.SerializationException
