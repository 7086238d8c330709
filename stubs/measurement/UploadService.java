// Stand-in for Google Analytics for Firebase's upload controller (renamed): its components, set up
// on the worker thread, and the pending uploads it processes.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadService {
    public final Object runtime;
    public ServiceMonitor monitor;
    public Store store;
    public Object configSource;
    public Metadata metadata;
    public Cache cache;
    public Validator validator;
    public Processor processor;
    public UploadTrigger uploadTrigger;
    public int initializedCount;
    public final int expectedCount = 5;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int processed;

    public UploadService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    private MeasurementRuntime measurement() {
        return (MeasurementRuntime) runtime;
    }

    public Component worker() {
        return measurement().triggers;
    }

    public Config config() {
        return measurement().config;
    }

    public Logger logger() {
        return measurement().log;
    }

    public long clock() {
        return System.currentTimeMillis();
    }

    /** Processes what waits for upload: nothing is sent from here, the count only. */
    public void processPending() {
        if (initialized.get()) processed++;
    }

    public static void checkStore(Store store) {
        if (store == null) throw new IllegalStateException("Upload Component not created");
    }
}
