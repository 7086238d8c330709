// Stand-in for kotlinx-serialization's PolymorphicSerializer (renamed): the serializer of an
// interface or abstract class, holding its base class in a.
package N3;

import kotlin.reflect.KClass;

public class f implements b_2 {
    public final KClass<?> a;

    public f(KClass<?> a) {
        this.a = a;
    }
}
