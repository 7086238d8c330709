// Stand-in for the renamed base class of the library's serializers; it declares nothing of its own.
package app.serialization.internal;

public abstract class SerializerBase {
}
