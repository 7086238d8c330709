// Stand-in for firebase-messaging's activity lifecycle callbacks (renamed): logs a notification
// open through the served MessagingAnalytics.
package f2;

import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.MessagingAnalytics;

public class i_2 {
    public void a(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && MessagingAnalytics.shouldUploadScionMetrics(intent)) {
            MessagingAnalytics.logNotificationOpen(extras);
        }
    }
}
