// Stand-in for Crashlytics' CrashlyticsController (renamed), with its workers: the crash-handling
// steps run as tasks on one background executor.
package F1;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class m {
    /** A worker: a serial executor that tasks are submitted to. */
    public static class Worker implements Executor {
        private final Executor executor = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable command) {
            executor.execute(command);
        }

        /** submit(Runnable). */
        public Task<Void> a(Runnable runnable) {
            return Tasks.call(executor, () -> {
                runnable.run();
                return null;
            });
        }

        /** submitTask(Callable): the task that the callable returns, or its value. */
        public Task<Object> b(Callable<?> callable) {
            return Tasks.call(executor, callable).continueWithTask(Runnable::run, t -> {
                Object value = t.getResult();
                if (value instanceof Task) {
                    @SuppressWarnings("unchecked") Task<Object> inner = (Task<Object>) value;
                    return inner;
                }
                return Tasks.forResult(value);
            });
        }
    }

    /** The workers: a is the common one. */
    public static class Workers {
        public final Worker a = new Worker();
    }

    /** The report coordinator: g sends the stored reports on the given executor. */
    public static class Reports {
        public Task<Void> g(Executor executor, String sessionId) {
            return Tasks.call(executor, () -> null);
        }
    }

    public final Workers e_2 = new Workers();
    public final Reports m = new Reports();
    /** Completed once the startup steps have been started. */
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();
    /** The id of the open session, set by c. */
    public String sessionId;

    /** logAnalyticsAppExceptionEvents: nothing is had to log to here, so it completes at once. */
    public static Task<Void> a(m controller) {
        return Tasks.forResult(null);
    }

    /** doOpenSession: opens the session under the given id. */
    public void c(String sessionIdentifier, boolean isOnDemand) {
        this.sessionId = sessionIdentifier;
    }
}
