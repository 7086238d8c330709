// Stand-in for a Google Analytics for Firebase internal (renamed): the log, by level, handed on to
// android.util.Log.
package measurement;

import android.util.Log;

public class Logger {
    /** One level of the log. */
    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            log(message + ", " + value);
        }

        public void logValues(Object first, String message, Object second) {
            log(message + ", " + first + ", " + second);
        }
    }

    public final Level errorLog = new Level(Log.ERROR);
    public final Level warningLog = new Level(Log.WARN);
    public final Level infoLog = new Level(Log.INFO);
    public final Level debugLog = new Level(Log.DEBUG);
    public final Level verboseLog = new Level(Log.VERBOSE);
}
