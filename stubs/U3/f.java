// Stand-in for kotlinx-serialization's SerializersModule (renamed): b is getContextual(class, args).
package U3;

import java.util.List;
import kotlin.reflect.KClass;

public abstract class f {
    public abstract N3.b_2 b(KClass<?> kClass, List<? extends N3.b_2> typeArgumentsSerializers);
}
