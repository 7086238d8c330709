// Stand-in for Google Analytics for Firebase's service client (renamed): the tasks queued for the
// measurement service, run once it is connected.
package measurement;

import android.content.ComponentName;
import java.util.ArrayList;
import java.util.List;

public class ServiceClient extends Component {
    public boolean serviceAvailable;
    public boolean connected;
    public final List<Runnable> pending = new ArrayList<>();

    public ServiceClient(Object runtime) {
        super(runtime);
    }

    public boolean isServiceAvailable() {
        return serviceAvailable;
    }

    public AppInfo createAppInfo(boolean background) {
        return new AppInfo(((MeasurementRuntime) runtime).context.getPackageName(), background);
    }

    public void runWhenConnected(Runnable task) {
        if (connected) task.run();
        else pending.add(task);
    }

    public void handleDisconnect(ComponentName name) {
        connected = false;
    }
}
