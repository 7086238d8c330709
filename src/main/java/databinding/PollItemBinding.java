// View binding of res/layout/item_poll.xml, written by hand in the form View Binding generates.
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the views of one poll row: title, question and image, the yes and no buttons, one layout
 * for voting and one for results, and a text and a bar for each answer.
 */
public final class PollItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final Button noButton;
  public final Button yesButton;
  public final ImageView image;
  public final LottieAnimationView lottie;
  public final LinearLayout votingLayout;
  public final LinearLayout resultsLayout;
  public final TextView noText;
  public final TextView question;
  public final TextView title;
  public final TextView yesText;
  public final View noBar;
  public final View yesBar;
  /**
   * These aliases carry the same names as StoryItemBinding's fields and refer to the same objects
   * as lottie and image.
   */
  public final LottieAnimationView lottieVideoLoader; // = lottie
  public final ImageView newsThumbnail; // = image

  /**
   * Takes the views in the order bind resolves them. Several parameters share a type, so swapping
   * two of them still compiles but binds the wrong view.
   */
  public PollItemBinding(ConstraintLayout rootView, Button noButton, Button yesButton, ImageView image, LottieAnimationView lottie, LinearLayout votingLayout, LinearLayout resultsLayout, TextView noText, TextView question, TextView title, TextView yesText, View noBar, View yesBar) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.image = image;
    this.lottie = lottie;
    this.votingLayout = votingLayout;
    this.resultsLayout = resultsLayout;
    this.noText = noText;
    this.question = question;
    this.title = title;
    this.yesText = yesText;
    this.noBar = noBar;
    this.yesBar = yesBar;
    this.lottieVideoLoader = lottie;
    this.newsThumbnail = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names differ from ids: the buttons come from btnNo and btnYes, votingLayout from
   * lytOptions, resultsLayout from lytResults, the answer texts from tvNoPercent and tvYesPercent,
   * and the bars from viewNoBar and viewYesBar.
   */
  public static PollItemBinding bind(View rootView) {
    return new PollItemBinding((ConstraintLayout) rootView,
        req(rootView, R.id.btnNo),
        req(rootView, R.id.btnYes),
        req(rootView, R.id.image),
        req(rootView, R.id.lottieVideoLoader),
        req(rootView, R.id.lytOptions),
        req(rootView, R.id.lytResults),
        req(rootView, R.id.tvNoPercent),
        req(rootView, R.id.tvQuestion),
        req(rootView, R.id.tvTitle),
        req(rootView, R.id.tvYesPercent),
        req(rootView, R.id.viewNoBar),
        req(rootView, R.id.viewYesBar));
  }
}
