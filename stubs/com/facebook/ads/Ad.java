// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

/** Any Audience Network ad, as handed to its listener. */
public interface Ad {}
