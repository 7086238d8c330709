/*
 * Saves a bitmap to a file as PNG, closing the stream whether compress returns or throws, and logs
 * an IOException instead of rethrowing it.
 */
package app.ads;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

public final class ImageSaver {
  public static void saveBitmap(Bitmap bitmap, File file) {
    try {
      FileOutputStream stream = new FileOutputStream(file);

      try {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      } catch (Throwable error) {
        // Closes the stream, adding any close failure to the original error, before rethrowing
        // that error.
        CloseableKt.closeFinally(stream, error);
        throw error;
      }

      stream.close();
    } catch (IOException e) {
      String message = "Error saving image: " + e.getMessage();
      Log.e("ImageCacheManager", message);
    }
  }
}
