/*
 * The reading side of a serialization format. A deserializer pulls primitives one at a time, or
 * opens a CompositeDecoder through beginStructure for classes and collections. For nullable values
 * it calls decodeNotNullMark first to choose between decodeNull and reading the value.
 */
package app.serialization2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public interface Decoder {

  CompositeDecoder beginStructure(SerialDescriptor descriptor);

  Decoder decodeInline(SerialDescriptor descriptor);

  Object decodeSerializableValue(DeserializationStrategy deserializer);

  boolean decodeBoolean();

  byte decodeByte();

  char decodeChar();

  double decodeDouble();

  float decodeFloat();

  int decodeInt();

  long decodeLong();

  Void decodeNull();

  short decodeShort();

  String decodeString();

  int decodeEnum(SerialDescriptor enumDescriptor);

  boolean decodeNotNullMark();
}
