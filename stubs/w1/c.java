// Stand-in for the analytics connector as Crashlytics calls it (renamed): hands on to the served
// AnalyticsConnector.
package w1;

import android.os.Bundle;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public class c {
    private final AnalyticsConnector connector;

    public c(AnalyticsConnector connector) {
        this.connector = connector;
    }

    /** logEvent(origin, name, params). */
    public void a(Bundle params, String origin, String name) {
        connector.logEvent(origin, name, params);
    }
}
