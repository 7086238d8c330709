// Stand-in for play-services-stats' WakeLock (renamed): a counted wake lock over the platform one.
package wakelock;

import android.os.PowerManager;

public class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public int acquireCount;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockWrapper(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
        wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        return acquireCount > 0;
    }

    /** Releases one acquire. */
    public void releaseOnce() {
        if (acquireCount > 0 && --acquireCount == 0 && wakeLock.isHeld()) wakeLock.release();
    }

    /** Releases the last acquire. */
    public void releaseFinal() {
        acquireCount = 1;
        releaseOnce();
    }
}
