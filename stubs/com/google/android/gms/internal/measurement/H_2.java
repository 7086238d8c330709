// Stand-in for a renamed GMS handler (play-services-basement): a Handler on the given looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class H_2 extends Handler {
    /** The kind of handler, as the renamed code numbers it. */
    public final int a;

    public H_2(Looper looper, int kind) {
        super(looper);
        this.a = kind;
    }
}
