// Stand-in for Google Analytics for Firebase's runtime (renamed): the components the measurement
// code reaches through it.
package measurement;

import android.content.Context;

public class MeasurementRuntime {
    public final Context context;
    public final Scheduler scheduler = new Scheduler();
    public final Logger log = new Logger();
    public final Settings settings = new Settings();
    public final Config config = new Config();
    public final Triggers triggers = new Triggers(this);
    public final Utils utils = new Utils(this);
    public final Uploader uploader = new Uploader();
    private final ServiceClient client = new ServiceClient(this);

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public ServiceClient serviceClient() {
        return client;
    }

    private static void require(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireActive(Object component) {
        require(component);
    }

    public static void requireComponent(Object component) {
        require(component);
    }

    public static void requireInitialized(Object component) {
        require(component);
        if (component instanceof Component) ((Component) component).checkInitialized();
    }

    public static void requireService(Object component) {
        require(component);
    }
}
