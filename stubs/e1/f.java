// Stand-in for Play in-app update under the shortened names the code gives (the served app-update 2.1.0 has none of them; the store is not had here): an update check answers that no update is available.
package e1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The update manager: a() answers that no update is available (availability 1, install status
 * 0); with no update there is no flow to start, so b() starts none.
 */
public class f implements b_2 {
  private final String packageName;
  public final Listeners b = new Listeners();

  public f(Context context) {
    packageName = context.getPackageName();
  }

  public Task<a_2> a() {
    return Tasks.forResult(new a_2(packageName, 1, 0));
  }

  public boolean b(a_2 info, Activity activity, o_2 options) {
    return false;
  }

  /** The registered install state listeners. */
  public static final class Listeners {
    private final List<i1.a_2> listeners = new ArrayList<>();

    public synchronized void a(i1.a_2 listener) {
      listeners.add(listener);
    }

    public synchronized void b(i1.a_2 listener) {
      listeners.remove(listener);
    }
  }
}
