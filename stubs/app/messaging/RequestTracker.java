// Stand-in for firebase-messaging's RequestDeduplicator (renamed): the token requests in flight, by
// key.
package app.messaging;

import androidx.collection.ArrayMap;
import com.google.android.gms.tasks.Task;

public class RequestTracker {
    public final ArrayMap<String, Task<String>> pendingRequests = new ArrayMap<>();
}
