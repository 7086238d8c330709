// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.sdk;

/** An AppLovin ad. */
public interface AppLovinAd {}
