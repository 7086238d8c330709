// Stand-in for OkHttp's internal Util (renamed): timeoutMillis() is the client's timeout, 30 s, as
// checkDuration gives it in milliseconds.
package http.util;

import java.util.concurrent.TimeUnit;

public final class TimeoutUtils {
    private TimeoutUtils() {}

    public static int timeoutMillis() {
        return (int) TimeUnit.SECONDS.toMillis(30);
    }
}
