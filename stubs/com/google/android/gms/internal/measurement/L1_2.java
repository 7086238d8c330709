// Stand-in for a renamed GMS holder of an executor (play-services-measurement).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

public class L1_2 {
    public final Executor c;

    public L1_2(Executor executor) {
        this.c = executor;
    }
}
