// Stand-in for Google Mobile Ads internals (play-services-ads is not served here): ad services are not rebuilt.
package com.google.android.gms.internal.ads;

/** The queue of media periods. */
public class Ky extends java.util.ArrayList<Object> {
}
