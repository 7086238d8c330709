// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads.internal;

/**
 * The SDK's runtime holder: zzp().d() gives the ad-request flags; both are off, as with no server
 * configuration.
 */
public final class zzv {
  private static final Runtime RUNTIME = new Runtime();

  private zzv() {}

  public static Runtime zzp() {
    return RUNTIME;
  }

  public static final class Runtime {
    private final Flags flags = new Flags();

    public Flags d() {
      return flags;
    }
  }

  public static final class Flags {
    public boolean zzK() {
      return false;
    }

    public boolean zzL() {
      return false;
    }
  }
}
