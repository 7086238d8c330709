// Stand-in for Crashlytics' Settings (renamed): the settings JSON, with the time it expires.
package N1;

import org.json.JSONObject;

public class c {
    public final JSONObject a;
    public final long b;

    public c(JSONObject json, long expiresAtMillis) {
        this.a = json;
        this.b = expiresAtMillis;
    }
}
