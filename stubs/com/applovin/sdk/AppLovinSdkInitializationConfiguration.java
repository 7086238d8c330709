// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.sdk;

import java.util.List;

/** The settings of an initialize; the stand-in reads none of them. */
public final class AppLovinSdkInitializationConfiguration {
  AppLovinSdkInitializationConfiguration() {}

  public static Builder builder(String sdkKey) {
    return new Builder();
  }

  public static final class Builder {
    Builder() {}

    public Builder setMediationProvider(String provider) {
      return this;
    }

    public Builder setTestDeviceAdvertisingIds(List<String> ids) {
      return this;
    }

    public AppLovinSdkInitializationConfiguration build() {
      return new AppLovinSdkInitializationConfiguration();
    }
  }
}
