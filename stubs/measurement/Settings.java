// Stand-in for Google Analytics for Firebase's persisted settings (renamed): whether the app is in
// the background.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class Settings {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
