// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl.sdk;

public class l {
  public static void b(l target) {}
}
