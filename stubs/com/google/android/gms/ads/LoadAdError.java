// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads;

public class LoadAdError {
  private final String message;

  public LoadAdError(int code, String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
