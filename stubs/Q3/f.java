// Stand-in for kotlinx-serialization's Encoder (renamed): hands on to it.
package Q3;

public interface f extends kotlinx.serialization.encoding.Encoder {
}
