/*
 * Writes one object out through a kotlinx Encoder.
 */
package app.serialization;

import kotlinx.serialization.encoding.Encoder;

public interface SerialWriter {
    P3.g getDescriptor();

    void serialize(Encoder encoder, Object obj);
}
