package app.util;

import android.content.Context;
import android.os.Bundle;
import app.feed3.PageDetailFragmentArgs;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextUtils {
  private ContextUtils() {}

  /** Whether a Hilt fragment keeps returning its context wrapper after it is detached. */
  public static boolean isContextFixDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }

  /** The page screen's arguments; both are required and non-null. */
  public static PageDetailFragmentArgs pageDetailArgsFromBundle(Bundle bundle) {
    bundle.setClassLoader(PageDetailFragmentArgs.class.getClassLoader());
    String title = bundle.getString("title");
    String content = bundle.getString("content");
    if (title == null || content == null) {
      throw new IllegalArgumentException("Required argument \"title\" or \"content\" is missing or null");
    }
    return new PageDetailFragmentArgs(title, content);
  }
}
