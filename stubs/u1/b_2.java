// Stand-in for kotlinx-serialization's platform lookups (renamed) and Hilt's entry-point access:
// i, j and f are only named by HostAddressUtils.resolveSerializer, which no job reaches; d hands
// on to Hilt.
package u1;

import dagger.hilt.EntryPoints;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class b_2 {
    private b_2() {}

    public static N3.b_2 i(KClass<?> kClass) {
        throw new UnsupportedOperationException("compiled serializer lookup");
    }

    public static List<N3.b_2> j(U3.f module, List<KType> types, boolean failOnMissing) {
        throw new UnsupportedOperationException("type argument serializers");
    }

    public static N3.b_2 f(KClass<?> kClass, List<N3.b_2> serializers, Function0<?> elementClassifier) {
        throw new UnsupportedOperationException("parametrized serializer lookup");
    }

    public static <T> T d(Class<T> entryPoint, Object application) {
        return EntryPoints.get(application, entryPoint);
    }
}
