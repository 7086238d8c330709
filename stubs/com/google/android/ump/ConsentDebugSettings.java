// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): consent is not rebuilt.
package com.google.android.ump;

import android.content.Context;

/** Debug settings of a consent request; the stand-in reads none of them. */
public class ConsentDebugSettings {
  ConsentDebugSettings() {}

  public static final class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_EEA = 1;

    private DebugGeography() {}
  }

  public static class Builder {
    public Builder(Context context) {}

    public Builder addTestDeviceHashedId(String hashedId) {
      return this;
    }

    public Builder setDebugGeography(int geography) {
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings();
    }
  }
}
