// Stand-in for kotlin-reflect's KType implementation (renamed): c() is isMarkedNullable, a() the
// type arguments, b() the classifier.
package R3;

import java.util.List;
import kotlin.reflect.KType;

public abstract class M_2 implements KType {
    public abstract boolean c();

    public abstract List<?> a();

    public abstract Object b();
}
