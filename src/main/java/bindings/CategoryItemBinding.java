// View binding of res/layout/item_category.xml, written by hand in the form View Binding generates.
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Binds one category card: a frame, an image, an animation and a label, with lottieVideoLoader and
 * newsThumbnail as second names for the same animation and image objects.
 */
public final class CategoryItemBinding implements ViewBinding {
  private final CardView rootView;
  public final FrameLayout frame;
  public final ImageView image;
  public final LottieAnimationView animation;
  public final TextView label;
  public final LottieAnimationView lottieVideoLoader; // = animation
  public final ImageView newsThumbnail; // = image

  public CategoryItemBinding(CardView rootView, FrameLayout frame, ImageView image, LottieAnimationView animation, TextView label, int kind) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.animation = animation;
    this.label = label;
    // These are aliases, not copies: hiding lottieVideoLoader hides animation too, since both
    // fields point at one view.
    this.lottieVideoLoader = animation;
    this.newsThumbnail = image;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root must be a CardView or the cast throws; the four looked-up views are passed in
   * constructor order: frame, image, animation, label.
   */
  public static CategoryItemBinding bind(View rootView) {
    return new CategoryItemBinding((CardView) rootView,
        req(rootView, R.id.iconContainer),
        req(rootView, R.id.iconPhoto),
        req(rootView, R.id.lottieVideoLoader),
        req(rootView, R.id.tvCategory),
        1);
  }
}
