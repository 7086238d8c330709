// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** The SDK's logger: zze logs an error. */
public final class zzo {
  private zzo() {}

  public static void zze(String message) {
    Log.e("Ads", message);
  }
}
