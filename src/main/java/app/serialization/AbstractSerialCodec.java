/*
 * An abstract subclass of SerializerBase that adds no members.
 */
package app.serialization;

import app.serialization.internal.SerializerBase;

public abstract class AbstractSerialCodec extends SerializerBase {
}
