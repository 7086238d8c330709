// Stand-in for datatransport's SQLiteEventStore.Metadata (renamed): one metadata row of an event.
package app.eventstore;

public class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
