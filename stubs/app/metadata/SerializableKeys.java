// Stand-in for Crashlytics' UserMetadata.SerializeableKeysMap (renamed): the custom keys, marked
// when changed, and the store they are written to for a session.
package app.metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class SerializableKeys {
    /** The metadata store: the keys written per session, internal ones apart. */
    public static class Store {
        public final Map<String, Map<String, String>> keys = new HashMap<>();
        public final Map<String, Map<String, String>> internalKeys = new HashMap<>();

        public synchronized void writeKeys(String sessionId, Map<String, String> values, boolean internal) {
            (internal ? internalKeys : keys).put(sessionId, new HashMap<>(values));
        }
    }

    /** The user metadata: its store and session id. */
    public static class StoreTarget {
        public final Store store;
        public final String id;

        public StoreTarget(Store store, String id) {
            this.store = store;
            this.id = id;
        }
    }

    public final AtomicReference<Runnable> pendingSerializer = new AtomicReference<>();
    public final AtomicMarkableReference<Map<String, String>> keysRef =
            new AtomicMarkableReference<>(new HashMap<>(), false);
    public final StoreTarget storeTarget;
    public final boolean keyType;

    public SerializableKeys(StoreTarget storeTarget, boolean internal) {
        this.storeTarget = storeTarget;
        this.keyType = internal;
    }
}
