// View binding of res/layout/item_news.xml, written by hand in the form View Binding generates.
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Binds item_news's root ConstraintLayout and four required children. lottieVideoLoader and
 * newsThumbnail refer to the same objects as animation and image, so either name reaches the same
 * view.
 */
public final class ItemNewsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView image;
  public final LottieAnimationView animation;
  public final TextView date;
  public final TextView title;
  public final LottieAnimationView lottieVideoLoader; // = animation
  public final ImageView newsThumbnail; // = image

  /**
   * kind is accepted but not stored; bind always passes 2.
   */
  public ItemNewsBinding(ConstraintLayout rootView, ImageView image, LottieAnimationView animation, TextView date, TextView title, int kind) {
    this.rootView = rootView;
    this.image = image;
    this.animation = animation;
    this.date = date;
    this.title = title;
    this.lottieVideoLoader = animation;
    this.newsThumbnail = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNewsBinding bind(View rootView) {
    // cardImage and textContainer are only checked for presence. A missing one throws the same
    // NullPointerException as a missing kept view, but neither view is stored.
    req(rootView, R.id.cardImage);
    req(rootView, R.id.textContainer);
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. tvTime becomes
    // date and tvTitle becomes title.
    return new ItemNewsBinding((ConstraintLayout) rootView,
        req(rootView, R.id.imageView),
        req(rootView, R.id.lottieVideoLoader),
        req(rootView, R.id.tvTime),
        req(rootView, R.id.tvTitle),
        2);
  }
}
