// Stand-in for datatransport's Uploader (renamed): the event store and the metrics store it works
// on.
package app.tasks;

public class EventUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public EventUploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
