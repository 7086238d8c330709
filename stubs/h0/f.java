// Stand-in for Hilt's Preconditions.checkState (renamed): hands on to it.
package h0;

import dagger.hilt.internal.Preconditions;

public final class f {
    private f() {}

    public static void b(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
