// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
  public static Object H(v4 value) {
    return null;
  }
}
