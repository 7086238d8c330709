// Stand-in for firebase-common's HeartBeatInfoStorage (renamed): c the key of the heartbeat count,
// d(ms) the day key of a time.
package X1;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class k {
    public static final Preferences.Key<Long> c = PreferencesKeys.longKey("fire-count");

    /** getFormattedDate: the UTC day of the time. */
    public synchronized String d(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
