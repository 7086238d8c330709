// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl;

public class q2_2 {
  public static Object u(v4 value) {
    return null;
  }

  public static Object v(v4 value) {
    return null;
  }

  public static Object w(v4 value) {
    return null;
  }

  public static Object x(v4 value) {
    return null;
  }

  public static Object y(v4 value) {
    return null;
  }
}
