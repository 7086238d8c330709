// Stand-in for Crashlytics' Logger (renamed): hands on to android.util.Log.
package C1;

import android.util.Log;

public class d {
    public static final d a = new d("FirebaseCrashlytics");

    private final String tag;

    public d(String tag) {
        this.tag = tag;
    }

    /** d: debug. */
    public void b(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message);
    }

    /** w: warning. */
    public void f(String message, Throwable t) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message, t);
    }
}
