// Stand-in for kotlinx-serialization's platform helpers (renamed): h is KType.kclass(), g is
// KClass.isInterface().
package R3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class e0_2 {
    private e0_2() {}

    @SuppressWarnings("unchecked")
    public static KClass<Object> h(KType type) {
        return (KClass<Object>) type.getClassifier();
    }

    public static boolean g(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).isInterface();
    }

    /** hashCodeImpl: the hash of a descriptor over its element names and type parameters. */
    public static int e(P3.h_2 descriptor, P3.g[] typeParameters) {
        return 31 * java.util.Arrays.hashCode(descriptor.e) + java.util.Arrays.hashCode(typeParameters);
    }
}
