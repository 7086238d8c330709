// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.ads.initialization;

/** The state after initialize; the app reads nothing from it. */
public interface InitializationStatus {}
