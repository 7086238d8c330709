// Stand-in for Crashlytics' SettingsJsonTransform (renamed).
package N1;

import org.json.JSONObject;

public interface d {
    c d(B1.d currentTimeProvider, JSONObject json);
}
