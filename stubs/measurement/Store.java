// Stand-in for Google Analytics for Firebase's event store (renamed): its SQLite database, kept in
// memory here.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class Store extends Component {
    private final UploadService service;
    private SQLiteDatabase database;

    public Store(UploadService service) {
        super(service.runtime);
        this.service = service;
    }

    @Override
    public void initialize() {
        super.initialize();
        service.initializedCount++;
    }

    public boolean hasDatabase() {
        return true;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris(trigger_uri TEXT, timestamp_millis INTEGER)");
        }
        return database;
    }

    /** Removes what has expired: nothing is kept past its age here. */
    public void cleanUp() {
    }
}
