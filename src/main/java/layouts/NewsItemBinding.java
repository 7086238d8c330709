// View binding of res/layout/item_feed.xml, written by hand in the form View Binding generates.
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the views of one feed card: its image and loading animation, the title, content, source,
 * time and likes texts, and the buttons with ids for more, save, share, speak, next and text size.
 */
public final class NewsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView moreIcon;
  public final ImageView bookmarkIcon;
  public final ImageView shareIcon;
  public final FloatingActionButton fab;
  public final ImageView imageView;
  public final FrameLayout cardLayout;
  public final LottieAnimationView loadingView;
  public final TextView descriptionText;
  public final TextView sourceText;
  public final TextView dateText;
  public final TextView titleText;
  public final FloatingActionButton speakButton;
  public final TextView likesText;
  public final TextView textSizeButton;
  /**
   * These aliases carry the same names as StoryItemBinding's fields and point at the same objects
   * as loadingView and imageView.
   */
  public final LottieAnimationView lottieVideoLoader; // = loadingView
  public final ImageView newsThumbnail; // = imageView

  /**
   * Many parameters share a type (two FloatingActionButtons, four ImageViews, six TextViews), so a
   * swapped pair still compiles; keep the order bind uses.
   */
  public NewsItemBinding(ConstraintLayout rootView, ImageView moreIcon, ImageView bookmarkIcon, ImageView shareIcon, FloatingActionButton fab, ImageView imageView, FrameLayout cardLayout, LottieAnimationView loadingView, TextView descriptionText, TextView sourceText, TextView dateText, TextView titleText, FloatingActionButton speakButton, TextView likesText, TextView textSizeButton) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.bookmarkIcon = bookmarkIcon;
    this.shareIcon = shareIcon;
    this.fab = fab;
    this.imageView = imageView;
    this.cardLayout = cardLayout;
    this.loadingView = loadingView;
    this.descriptionText = descriptionText;
    this.sourceText = sourceText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.speakButton = speakButton;
    this.likesText = likesText;
    this.textSizeButton = textSizeButton;
    // The aliases are set from the same arguments, so each alias and its original always refer to
    // the same object.
    this.lottieVideoLoader = loadingView;
    this.newsThumbnail = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * headlineLayout and rightActions go through req but are not kept in any field.
   */
  public static NewsItemBinding bind(View rootView) {
    req(rootView, R.id.headlineLayout);
    req(rootView, R.id.rightActions);
    // Fields do not follow their ids: fab is bound to btnSpeak and speakButton to btnNext.
    // Likewise bookmarkIcon comes from btnSave, descriptionText from tvContent, dateText from
    // tvTime, cardLayout from layoutCard and loadingView from lottieVideoLoader.
    return new NewsItemBinding((ConstraintLayout) rootView,
        req(rootView, R.id.btnMore),
        req(rootView, R.id.btnSave),
        req(rootView, R.id.btnShare),
        req(rootView, R.id.btnSpeak),
        req(rootView, R.id.imageView),
        req(rootView, R.id.layoutCard),
        req(rootView, R.id.lottieVideoLoader),
        req(rootView, R.id.tvContent),
        req(rootView, R.id.tvSource),
        req(rootView, R.id.tvTime),
        req(rootView, R.id.tvTitle),
        req(rootView, R.id.btnNext),
        req(rootView, R.id.tvLikes),
        req(rootView, R.id.btnTextSize));
  }
}
