// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** Tracks the media periods of the player. */
public final class ro {
    private ro() {}

    /** The current media period: the playing one while the queue holds it, else the queue's first. */
    public static Object n(Object player, Ky queue, oK playing, Fa period) {
        if (playing != null && queue.contains(playing)) {
            return playing;
        }
        return queue.isEmpty() ? playing : queue.get(0);
    }
}
