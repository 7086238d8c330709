// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

/** Banner sizes: full width, a height in dp. */
public final class AdSize {
  public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

  private final int height;

  private AdSize(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }
}
