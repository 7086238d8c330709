/*
 * Joins the writer and reader contracts, which share one getDescriptor method.
 */
package app.serialization;

public interface SerialCodec extends SerialWriter, SerialReader {
}
