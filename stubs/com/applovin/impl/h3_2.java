// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl;

public class h3_2 {
  public interface a_2 {
    Object a(Object value);
  }
}
