// Stand-in for Crashlytics' SettingsV3JsonTransform (renamed): settings that expire after the cache
// duration given in the JSON, or at the expiry it names.
package X1;

import org.json.JSONObject;

public class f implements N1.d {
    public f(int version) {}

    @Override
    public N1.c d(B1.d currentTimeProvider, JSONObject json) {
        long seconds = json.optLong("cache_duration", 3600);
        long expires = json.has("expires_at") ? json.optLong("expires_at")
                : currentTimeProvider.a() + seconds * 1000;
        return new N1.c(json, expires);
    }
}
