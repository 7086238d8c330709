// Stand-in under the AppLovin name the code gives (applovin-sdk is not used here): a version
// extractor that names which value to read (16 to 19, as TaskDispatcher kind 8 reads it).
package com.applovin.impl.sdk.ad;

public class f {
  public final int a;

  public f(int a) {
    this.a = a;
  }
}
