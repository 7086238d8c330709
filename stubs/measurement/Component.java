// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal, under the
// renamed package the code gives: the base of the measurement components, which run on one
// worker thread once initialized.
package measurement;

public class Component {
    public final Object runtime;
    private boolean initialized;

    public Component(Object runtime) {
        this.runtime = runtime;
    }

    public void initialize() {
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public void checkOnWorkerThread() {
        if (runtime instanceof MeasurementRuntime) ((MeasurementRuntime) runtime).scheduler.checkOnThread();
    }
}
