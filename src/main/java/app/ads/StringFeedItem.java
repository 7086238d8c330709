package app.ads;

import com.ralnevo.Shortsnews.data.interfaces.FeedItem;

/**
 * Feed entry that carries only a string; it always reports type 3.
 */
public final class StringFeedItem implements FeedItem {

  public final String text;

  public StringFeedItem(String text) {
    this.text = text;
  }

  @Override
  public final int getType() {
    return 3;
  }
}
