// Stand-in for FirebaseApp under the shortened name the code gives: it hands on to the served
// firebase-common FirebaseApp (c() is getInstance, a its application context, a() the not-deleted check).
package u1;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class f {
  private final FirebaseApp app;
  public final Context a;

  private f(FirebaseApp app) {
    this.app = app;
    this.a = app.getApplicationContext();
  }

  /** The default app; it throws while FirebaseApp is not initialized, as getInstance does. */
  public static f c() {
    return new f(FirebaseApp.getInstance());
  }

  /** Throws once the app is deleted. */
  public void a() {
    app.getApplicationContext();
  }
}
