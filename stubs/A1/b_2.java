// Stand-in for firebase-common's CustomThreadFactory (renamed): the priority (c) and the strict
// mode policy (d) its threads run under.
package A1;

import android.os.StrictMode;

public class b_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public b_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
