/*
 * Turns the input read from a kotlinx Decoder into one object.
 */
package app.serialization;

import kotlinx.serialization.encoding.Decoder;

public interface SerialReader {
    P3.g getDescriptor();

    Object deserialize(Decoder decoder);
}
