package app.serialization;

/**
 * The write side of a codec: serialize writes obj through the encoder argument.
 */
public interface SerialWriter {
    P3.g getDescriptor();

    void serialize(Q3.f encoder, Object obj);
}
