// Stand-in for a Google Analytics for Firebase internal (renamed): the worker thread that the
// measurement components run on.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

public class Scheduler {
    private final HandlerThread thread = new HandlerThread("Measurement Worker");
    private final Handler handler;

    public Scheduler() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Call expected from worker thread");
    }
}
