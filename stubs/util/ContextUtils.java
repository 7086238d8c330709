// Stand-in for OkHttp's task logging helpers (renamed).
package util;

import concurrent.TaskRunner;
import java.util.logging.Level;

public final class ContextUtils {
    private ContextUtils() {}

    public static void log(TaskRunner.Task task, TaskRunner.TaskQueue queue, String message) {
        TaskRunner.logger.log(Level.FINE, queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds as text, e.g. " 12 ms". */
    public static String formatDuration(long ns) {
        String s;
        if (ns <= -999_500_000) s = (ns - 500_000_000) / 1_000_000_000 + " s ";
        else if (ns <= -999_500) s = (ns - 500_000) / 1_000_000 + " ms";
        else if (ns <= 0) s = (ns - 500) / 1_000 + " µs";
        else if (ns < 999_500) s = (ns + 500) / 1_000 + " µs";
        else if (ns < 999_500_000) s = (ns + 500_000) / 1_000_000 + " ms";
        else s = (ns + 500_000_000) / 1_000_000_000 + " s ";
        return String.format("%6s", s);
    }
}
