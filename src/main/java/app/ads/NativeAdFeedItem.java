package app.ads;

import com.ralnevo.Shortsnews.data.interfaces.FeedItem;

/**
 * Feed entry of a native-ad slot that carries only the ad network's name; it always reports type 3.
 */
public final class NativeAdFeedItem implements FeedItem {

  public final String network;

  public NativeAdFeedItem(String network) {
    this.network = network;
  }

  @Override
  public final int getType() {
    return 3;
  }
}
