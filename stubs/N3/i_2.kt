// Stand-in for kotlinx-serialization's SerializationException (renamed, the message-and-cause
// form): the served class itself.
package N3

typealias i_2 = kotlinx.serialization.SerializationException
