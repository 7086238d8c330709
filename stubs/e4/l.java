// Stand-in for kotlinx-serialization's descriptor builders (renamed): hands on to the served
// buildSerialDescriptor.
package e4;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class l {
    private l() {}

    /** buildSerialDescriptor(name, kind, typeParameters) with no elements. */
    public static P3.g f(String serialName, SerialKind kind, P3.g[] typeParameters) {
        SerialDescriptor[] params = Arrays.copyOf(typeParameters, typeParameters.length, SerialDescriptor[].class);
        return new P3.g.Of(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, params, b -> Unit.INSTANCE));
    }

    /** buildSerialDescriptor(name, kind, typeParameters, builderAction), the builder seen as P3.a_2. */
    public static P3.g e(String serialName, SerialKind kind, P3.g[] typeParameters, Function1<Object, ?> builderAction) {
        SerialDescriptor[] params = Arrays.copyOf(typeParameters, typeParameters.length, SerialDescriptor[].class);
        return new P3.g.Of(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, params, b -> {
            builderAction.invoke(new P3.a_2(b));
            return Unit.INSTANCE;
        }));
    }
}
