// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (renamed): hands on to the
// served builder.
package P3;

import java.util.Collections;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public class a_2 {
    public final ClassSerialDescriptorBuilder builder;

    public a_2(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    /** element(name, descriptor), neither annotated nor optional. */
    public static void a(a_2 b, String elementName, g descriptor) {
        b.builder.element(elementName, descriptor, Collections.emptyList(), false);
    }
}
