// Stand-in for a User Messaging Platform internal, under the renamed package the code gives (the UMP SDK is not served here): consent is not rebuilt.
package consent;

import java.util.concurrent.atomic.AtomicReference;

/** Loads a consent form; loadCallback is taken by whoever reports the load's end. */
public class ConsentFormLoader {
  public final AtomicReference<FormLoadCallback> loadCallback = new AtomicReference<>();
}
