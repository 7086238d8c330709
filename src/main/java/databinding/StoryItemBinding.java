// View binding of res/layout/item_story.xml, written by hand in the form View Binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ralnevo.Shortsnews.R;

/**
 * Holds a story row's FrameLayout root with its thumbnail and loading animation.
 */
public final class StoryItemBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final ImageView newsThumbnail;
  public final LottieAnimationView lottieVideoLoader;

  public StoryItemBinding(FrameLayout rootView, ImageView newsThumbnail, LottieAnimationView lottieVideoLoader) {
    this.rootView = rootView;
    this.newsThumbnail = newsThumbnail;
    this.lottieVideoLoader = lottieVideoLoader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_story without attaching it; parent only supplies layout params and may be null.
   */
  public static StoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_story, parent, false);
    // findChildViewById searches the root's children and returns null when no child has the id, so
    // either field can be null and callers should check it before use.
    return new StoryItemBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.newsThumbnail),
        ViewBindings.findChildViewById(rootView, R.id.lottieVideoLoader));
  }
}
