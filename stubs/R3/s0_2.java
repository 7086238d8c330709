// Stand-in for kotlinx-serialization's StringSerializer (renamed): b is its served descriptor.
package R3;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class s0_2 {
    private s0_2() {}

    public static final P3.g b =
            new P3.g.Of(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor());
}
