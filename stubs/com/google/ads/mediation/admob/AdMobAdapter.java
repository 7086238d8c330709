// Stand-in for Google Mobile Ads (play-services-ads is not served here): ad services are not rebuilt.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** The AdMob adapter class, named by requests as the key of their extras. */
public final class AdMobAdapter extends AbstractAdViewAdapter {}
