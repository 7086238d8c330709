// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.ads.mediation;

/** Base of the AdMob mediation adapter; it holds nothing here. */
public abstract class AbstractAdViewAdapter {}
