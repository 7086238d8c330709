// Stand-in for kotlinx-serialization's Decoder (renamed): hands on to it.
package Q3;

public interface e extends kotlinx.serialization.encoding.Decoder {
}
