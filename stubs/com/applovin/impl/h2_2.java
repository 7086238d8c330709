// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): the SDK is not rebuilt, so this does nothing.
package com.applovin.impl;

public class h2_2 {}
