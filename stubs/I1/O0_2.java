// Stand-in for Crashlytics' CrashlyticsReport (renamed): the report's fields by name.
package I1;

import java.util.LinkedHashMap;
import java.util.Map;

public class O0_2 {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
