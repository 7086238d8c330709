// Stand-in for a play-services-base internal (renamed): the sign-in coordinator, h told of a
// failed connection.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class u_2 {
    /** Told of a failed connection. */
    public interface Listener {
        void n(ConnectionResult result);
    }

    public final Listener h;

    public u_2(Listener listener) {
        this.h = listener;
    }
}
