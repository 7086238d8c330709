// Stand-in for firebase-analytics' Kotlin holder under the shortened name the code gives: the
// shared FirebaseAnalytics instance (a) and the lock (b) it is created under.
package v1;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
  public static volatile FirebaseAnalytics a;
  public static final Object b = new Object();

  private a_2() {}
}
