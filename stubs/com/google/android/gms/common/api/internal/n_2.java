// Stand-in for a play-services-base internal (renamed): the manager of one API's connection, b its
// client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public class n_2 {
    public final Api.Client b;

    public n_2(Api.Client client) {
        this.b = client;
    }

    /** Connects the client if it is neither connected nor connecting. */
    public void e() {
        if (!b.isConnected() && !b.isConnecting()) {
            b.connect(connectionResult -> {});
        }
    }
}
