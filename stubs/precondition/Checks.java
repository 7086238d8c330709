// Stand-in for Dagger's Preconditions.checkNotNullFromProvides (renamed): hands on to it.
package precondition;

import dagger.internal.Preconditions;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
