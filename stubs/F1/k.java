// Stand-in for Crashlytics' crash-time callable (renamed): records the fatal exception and
// completes once handled.
package F1;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

public class k implements Callable<Task<Void>> {
    public final m e;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final J.s_2 settingsProvider;

    public k(m controller, long timestampMillis, Throwable throwable, Thread thread, J.s_2 settingsProvider) {
        this.e = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Task<Void> call() {
        // This stub only opens a session named by the timestamp, ignoring throwable, thread and
        // settings; Crashlytics also persists the fatal event.
        e.c(Long.toString(timestampMillis), false);
        return Tasks.forResult(null);
    }
}
