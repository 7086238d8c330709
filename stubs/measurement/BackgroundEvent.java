// Stand-in for Google Analytics for Firebase's "app to background" task (renamed): when it
// happened, for the owner's tracker.
package measurement;

public class BackgroundEvent {
    /** The owner: the session tracker. */
    public static class Owner {
        public final Object tracker;

        public Owner(Object tracker) {
            this.tracker = tracker;
        }
    }

    public final Owner owner;
    public final long elapsedRealtime;
    public final long timestampMillis;

    public BackgroundEvent(Owner owner, long elapsedRealtime, long timestampMillis) {
        this.owner = owner;
        this.elapsedRealtime = elapsedRealtime;
        this.timestampMillis = timestampMillis;
    }
}
