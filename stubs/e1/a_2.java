// Stand-in for Play in-app update under the shortened names the code gives (the served app-update 2.1.0 has none of them; the store is not had here): an update check answers that no update is available.
package e1;

import android.app.PendingIntent;

/** Update info: a is the package, b the update availability (2 = available), c the install status (11 = downloaded). */
public class a_2 {
  public final String a;
  public final int b;
  public final int c;

  public a_2(String a, int b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  /** The intent that starts an update of the given kind, or null when that kind is not allowed. */
  public PendingIntent a(o_2 options) {
    return null;
  }
}
