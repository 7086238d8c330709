// Stand-in for Crashlytics' AnalyticsEventLogger (renamed).
package D0;

import android.os.Bundle;

public interface a_2 {
    void h(Bundle params);
}
