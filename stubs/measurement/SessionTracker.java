// Stand-in for Google Analytics for Firebase's session controller (renamed): whether the app is in
// the background, and the engagement time recorded.
package measurement;

public class SessionTracker extends Component {
    /** The engagement timer: a records the time up to a moment, c is its delayed task. */
    public static class EngagementTimer {
        public long engagedMillis;
        public long lastUpdate;
        public final DelayedTask c = new DelayedTask();

        public boolean a(boolean force, boolean isBackground, long elapsedRealtime) {
            if (lastUpdate != 0) engagedMillis += elapsedRealtime - lastUpdate;
            lastUpdate = isBackground ? 0 : elapsedRealtime;
            return true;
        }
    }

    public boolean inBackground;
    public final EngagementTimer engagementTimer = new EngagementTimer();

    public SessionTracker(Object runtime) {
        super(runtime);
    }
}
