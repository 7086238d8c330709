// Stand-in for kotlinx-serialization's CompositeEncoder (renamed): hands on to it.
package app.serialization2;

public interface StructureEncoder extends kotlinx.serialization.encoding.CompositeEncoder {
}
