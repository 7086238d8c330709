// Stand-in for Crashlytics' log runnable (renamed): writes one breadcrumb to the core's log.
package F1;

public class q_2 implements Runnable {
    private final p_2.Core core;
    private final long timestamp;
    private final String message;

    public q_2(p_2.Core core, long timestamp, String message, int unused) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(timestamp + " " + message);
        }
    }
}
