/*
 * Holds ad settings: an enabled flag, a network name, an interval string, and banner, interstitial
 * and native unit strings under three prefixes, all defaulting to empty.
 */
package com.ralnevo.Shortsnews.data.remote.model

data class Ads(
    val status: Boolean= false,
    val network: String= "",
    val aBanner: String= "",
    val aInterstitial: String= "",
    val aNative: String= "",
    val mBanner: String= "",
    val mInterstitial: String= "",
    val mNative: String= "",
    val apBanner: String= "",
    val apInterstitial: String= "",
    val apNative: String= "",
    val interval: String= "")
