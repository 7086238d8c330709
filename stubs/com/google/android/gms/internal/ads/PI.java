// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** Collects player events and sends them on. */
public class PI {
    /** Whether a seek is in progress. */
    public boolean i;
    public final Tracker d = new Tracker();
    /** The player. */
    public Object g;
    /** The events sent, as (time, code, event) triples. */
    public final List<Object[]> events = new ArrayList<>();

    /** The current time. */
    public long g() {
        return SystemClock.elapsedRealtime();
    }

    /** Sends the event with the given code. */
    public void i(long time, int code, Object event) {
        events.add(new Object[] {time, code, event});
    }

    /** The media period queue: a the period, b the queue, d the current period, e the playing one. */
    public static final class Tracker {
        public Object a = new Fa();
        public Object b = new Ky();
        public Object d;
        public Object e;
    }
}
