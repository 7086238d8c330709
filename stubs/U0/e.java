// Stand-in for Crashlytics' DefaultSettingsJsonTransform (renamed): settings that expire after the
// cache duration given in the JSON, an hour by default.
package U0;

import org.json.JSONObject;

public class e implements N1.d {
    public e(int version) {}

    @Override
    public N1.c d(B1.d currentTimeProvider, JSONObject json) {
        long seconds = json.optLong("cache_duration", 3600);
        return new N1.c(json, currentTimeProvider.a() + seconds * 1000);
    }
}
