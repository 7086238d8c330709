// View binding of two layouts (the name serves both): res/layout/fragment_categories.xml (kind 0, CategoryFragment)
// and res/layout/item_slider.xml (kind 3, SliderAdapter's slider page), written by hand in the form View Binding
// generates. The views of the other layout stay null.
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * One binding class serves two unrelated layouts. Each instance fills only the fields of the
 * layout it was bound to, and the other layout's fields read as null, so callers must know which
 * layout they hold.
 */
public final class CategoryItemBinding implements ViewBinding {
  private final ViewGroup rootView;
  public final AppBarLayout appBar;
  public final ProgressBar progressBar;
  public final RecyclerView rvCategories;
  public final Toolbar toolbar;
  public final ImageView image;
  public final LottieAnimationView lottie;
  public final TextView category;
  public final TextView title;
  public final LottieAnimationView lottieVideoLoader; // = lottie
  public final ImageView newsThumbnail; // = image

  /**
   * Categories-screen constructor: the four slider fields, and with them their aliases, are passed
   * as null.
   */
  public CategoryItemBinding(RelativeLayout rootView, AppBarLayout appBar, ProgressBar progressBar, RecyclerView rvCategories, Toolbar toolbar, int kind) {
    this(rootView, appBar, progressBar, rvCategories, toolbar, null, null, null, null);
  }

  /**
   * Slider-page constructor: appBar, progressBar, rvCategories and toolbar are passed as null.
   */
  public CategoryItemBinding(CardView rootView, ImageView image, LottieAnimationView lottie, TextView category, TextView title, int kind) {
    this(rootView, null, null, null, null, image, lottie, category, title);
  }

  /**
   * Both public constructors end here; it stores every argument as given and looks nothing up.
   */
  private CategoryItemBinding(ViewGroup rootView, AppBarLayout appBar, ProgressBar progressBar, RecyclerView rvCategories, Toolbar toolbar,
      ImageView image, LottieAnimationView lottie, TextView category, TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.toolbar = toolbar;
    this.image = image;
    this.lottie = lottie;
    this.category = category;
    this.title = title;
    // The aliases take the same arguments, so they are null exactly when lottie and image are.
    this.lottieVideoLoader = lottie;
    this.newsThumbnail = image;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  /** Binds either layout, told apart by its root. */
  public static CategoryItemBinding bind(View rootView) {
    // A RelativeLayout root selects the categories layout. Any other root is read as a slider
    // page, and a root that is not a CardView fails at the cast below with ClassCastException.
    if (rootView instanceof RelativeLayout) {
      AppBarLayout appBar = req(rootView, R.id.appBar);
      ProgressBar progressBar = req(rootView, R.id.progressBar);
      RecyclerView rvCategories = req(rootView, R.id.rvCategories);
      Toolbar toolbar = req(rootView, R.id.toolbar);
      return new CategoryItemBinding((RelativeLayout) rootView, appBar, progressBar, rvCategories, toolbar, 0);
    }
    // Field names differ from ids here: image comes from imageView, category from tvCategory and
    // title from tvTitle.
    ImageView image = req(rootView, R.id.imageView);
    LottieAnimationView lottie = req(rootView, R.id.lottieVideoLoader);
    TextView category = req(rootView, R.id.tvCategory);
    TextView title = req(rootView, R.id.tvTitle);
    return new CategoryItemBinding((CardView) rootView, image, lottie, category, title, 3);
  }
}
