// Stand-in for Meta Audience Network (audience-network-sdk is not used here): ad services are not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The native ad's media slot; it shows nothing. */
public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
