// Stand-in for AppLovin MAX (applovin-sdk is not used here): ad services are not rebuilt.
package com.applovin.mediation;

/** A MAX ad, as handed to its listener. */
public interface MaxAd {}
