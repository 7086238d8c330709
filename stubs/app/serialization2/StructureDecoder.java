// Stand-in for kotlinx-serialization's CompositeDecoder (renamed): hands on to it.
package app.serialization2;

public interface StructureDecoder extends kotlinx.serialization.encoding.CompositeDecoder {
}
