// Stand-in for firebase-encoders-json's JSON encoder context (renamed): hands on to the served
// JsonDataEncoderBuilder.
package U1;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class e {
    public final Writer b;
    private final DataEncoder encoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public e(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
             Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallback, boolean ignoreNulls) {
        this.b = writer;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : objectEncoders.entrySet())
            builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : valueEncoders.entrySet())
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        if (fallback != null) builder.registerFallbackEncoder(fallback);
        builder.ignoreNullValues(ignoreNulls);
        this.encoder = builder.build();
    }

    /** add: writes the value. */
    public e h(Object value) throws IOException {
        try {
            // Each call encodes and writes one whole JSON value on its own, unlike the library's
            // context, which adds the value into one open JSON writer.
            encoder.encode(value, b);
        } catch (EncodingException ex) {
            // An EncodingException comes out wrapped in an IOException here, where the library's
            // add throws it unwrapped.
            throw new IOException(ex);
        }
        return this;
    }

    /** close: the served encoder has closed the JSON already. */
    public void j() throws IOException {
    }
}
