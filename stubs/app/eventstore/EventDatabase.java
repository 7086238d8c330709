// Stand-in for datatransport's SQLiteEventStore (renamed): the events waiting for upload and the
// counts of dropped ones, in SQLite.
package app.eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.ArrayList;
import java.util.List;

public class EventDatabase {
    /** The store's limits: loadBatchSize events are loaded at most at once. */
    public static class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public final Config config;
    private final SQLiteOpenHelper helper;

    public EventDatabase(SQLiteOpenHelper helper, Config config) {
        this.helper = helper;
        this.config = config;
    }

    /**
     * The library's store retries while the database is locked; this stub opens it once and lets
     * any failure through.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** At most limit events of the context's backend and priority, oldest first. */
    public List<StoredEvent> loadEvents(SQLiteDatabase db, TransportContext target, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        // Unlike the library's store, this query ignores the context's extras and reads the
        // payload from this row only, with no event code or metadata.
        try (Cursor c = db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload"},
                "backend_name = ? and priority = ?",
                new String[] {target.getBackendName(), String.valueOf(target.getPriority().ordinal())},
                null, null, "_id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                String encoding = c.getString(4);
                EventInternal event = EventInternal.builder()
                        .setTransportName(c.getString(1))
                        .setEventMillis(c.getLong(2))
                        .setUptimeMillis(c.getLong(3))
                        .setEncodedPayload(new EncodedPayload(
                                Encoding.of(encoding == null ? "proto" : encoding), c.getBlob(5)))
                        .build();
                events.add(new StoredEvent(c.getLong(0), target, event));
            }
        }
        return events;
    }

    /** The events' ids as an SQL list, e.g. (4,7,9). */
    public static String toIdList(Iterable<StoredEvent> events) {
        StringBuilder ids = new StringBuilder("(");
        for (StoredEvent event : events) {
            if (ids.length() > 1) ids.append(',');
            ids.append(event.id);
        }
        return ids.append(')').toString();
    }

    /** Adds count to the dropped events of this source and reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] args = {logSource, Integer.toString(reason.getNumber())};
        db.beginTransaction();
        try {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?", new Object[] {count, args[0], args[1]});
            try (Cursor c = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
                if (!c.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put("log_source", logSource);
                    values.put("reason", reason.getNumber());
                    values.put("events_dropped_count", count);
                    db.insert("log_event_dropped", null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
