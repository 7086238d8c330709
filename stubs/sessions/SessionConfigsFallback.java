// Stand-in for firebase-sessions' session configs default (not served here): the value a corrupt
// configs store is answered with, holding no settings.
package sessions;

import java.util.Collections;
import java.util.Map;

public final class SessionConfigsFallback {
    private SessionConfigsFallback() {}

    public static final Map<String, Object> VALUE = Collections.emptyMap();
}
