// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A request: the extras per adapter class are kept; nothing is sent. */
public class AdRequest {
  private final Map<Class<?>, Bundle> networkExtras;

  AdRequest(Builder builder) {
    networkExtras = new HashMap<>(builder.networkExtras);
  }

  public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  public static class Builder {
    final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
      networkExtras.put(adapterClass, extras);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
