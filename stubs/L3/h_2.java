// Stand-in for kotlinx-coroutines' MutexKt markers (renamed).
package L3;

public final class h_2 {
    private h_2() {}

    /** ON_LOCK_ALREADY_LOCKED_BY_OWNER. */
    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "ALREADY_LOCKED_BY_OWNER";
        }
    };
}
