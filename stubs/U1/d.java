// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings (renamed): object and
// value encoders, the fallback encoder and whether null values are left out.
package U1;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import java.util.HashMap;
import java.util.Map;

public class d {
    public final Map<Class<?>, ObjectEncoder<?>> a = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> b = new HashMap<>();
    public ObjectEncoder<Object> c;
    public boolean d;
}
