package app.util;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {}

  /** Whether a Hilt fragment keeps returning its context wrapper after it is detached. */
  public static boolean isContextFixDisabled(Context context) {
    return d3.M_2.k(context);
  }
}
