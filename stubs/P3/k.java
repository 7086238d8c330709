// Stand-in for kotlinx-serialization's SerialKind (renamed): d is CONTEXTUAL, the served kind.
package P3;

import kotlinx.serialization.descriptors.SerialKind;

public final class k {
    private k() {}

    public static final SerialKind d = SerialKind.CONTEXTUAL.INSTANCE;
}
