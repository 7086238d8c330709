// Stand-in for an AppLovin SDK internal (applovin-sdk is not used here): b puts a bitmap into an image view.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
  public static void b(ImageView view, Bitmap bitmap) {
    view.setImageBitmap(bitmap);
  }
}
