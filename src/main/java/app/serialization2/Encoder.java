/*
 * The writing side that mirrors Decoder. Serializers push primitives directly or open a
 * CompositeEncoder through beginStructure, or through beginCollection, which takes the element
 * count up front.
 */
package app.serialization2;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;

public interface Encoder {

  CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

  CompositeEncoder beginStructure(SerialDescriptor descriptor);

  Encoder encodeInline(SerialDescriptor descriptor);

  void encodeSerializableValue(SerializationStrategy serializer, Object value);

  SerializersModule getSerializersModule();

  void encodeBoolean(boolean value);

  void encodeByte(byte value);

  void encodeChar(char value);

  void encodeDouble(double value);

  void encodeFloat(float value);

  void encodeInt(int value);

  void encodeLong(long value);

  void encodeNull();

  void encodeShort(short value);

  void encodeString(String value);

  /**
   * The index is the constant's position among enumDescriptor's elements, which decodeEnum returns
   * when reading.
   */
  void encodeEnum(SerialDescriptor enumDescriptor, int index);

  /**
   * Written before a non-null value of a nullable type; encodeNull covers the null case.
   */
  void encodeNotNullMark();
}
