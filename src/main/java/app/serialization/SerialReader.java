package app.serialization;

/**
 * The read side of a codec: deserialize builds the object from the decoder argument.
 */
public interface SerialReader {
    P3.g getDescriptor();

    Object deserialize(Q3.e decoder);
}
