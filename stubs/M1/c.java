// Stand-in for a renamed task of the GMS lifecycle fragment (play-services-base): starts a callback
// that was added after the fragment was created.
package M1;

import com.google.android.gms.common.api.internal.f;

public final class c implements Runnable {
    public final Object a;
    public final f b;
    public final String c;
    /** The lifecycle state reached: 1 created, 2 started, 3 resumed. */
    public final int d;

    public c(Object fragment, f callback, String tag, int state) {
        this.a = fragment;
        this.b = callback;
        this.c = tag;
        this.d = state;
    }

    @Override
    public void run() {
        if (b == null) {
            return;
        }
        if (d > 0) {
            b.onCreate(null);
        }
        if (d >= 2) {
            b.onStart();
        }
        if (d >= 3) {
            b.onResume();
        }
    }
}
