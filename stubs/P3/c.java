// Stand-in for kotlinx-serialization's PolymorphicKind (renamed): d is OPEN, the served kind.
package P3;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;

public final class c {
    private c() {}

    public static final SerialKind d = PolymorphicKind.OPEN.INSTANCE;
}
