// Stand-in for Google Analytics for Firebase's service connection task (renamed): marks the client
// connected and runs what was queued.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectedTask implements Runnable {
    private final ServiceClient client;

    public ServiceConnectedTask(ServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.connected = true;
        List<Runnable> queued = new ArrayList<>(client.pending);
        client.pending.clear();
        for (Runnable task : queued) task.run();
    }
}
