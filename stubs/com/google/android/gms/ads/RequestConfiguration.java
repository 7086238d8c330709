// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads;

import java.util.List;

/** Request settings; the stand-in serves no ads, so test devices change nothing. */
public class RequestConfiguration {
  public static class Builder {
    public Builder setTestDeviceIds(List<String> ids) {
      return this;
    }
  }
}
