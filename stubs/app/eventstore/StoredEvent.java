// Stand-in for datatransport's PersistedEvent (renamed): a stored event with its row id and
// context.
package app.eventstore;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class StoredEvent {
    public final long id;
    public final TransportContext target;
    public final EventInternal event;

    public StoredEvent(long id, TransportContext target, EventInternal event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }
}
