// Stand-in for Crashlytics' AnalyticsEventReceiver (renamed).
package D1;

import android.os.Bundle;

public interface a_2 {
    void onEvent(String name, Bundle params);
}
