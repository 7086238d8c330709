// View binding of res/layout/fragment_pages.xml, written by hand in the form View Binding generates.
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the pages screen's toolbar, list, progress bar and empty-state animation, each found once
 * by bind.
 */
public final class FragmentPagesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the layout's real root type without a cast
   * of their own.
   */
  private final ConstraintLayout rootView;
  public final AppBarLayout appBar;
  public final LottieAnimationView emptyAnimation;
  public final ProgressBar progressBar;
  public final RecyclerView rvPages;
  public final Toolbar toolbar;

  public FragmentPagesBinding(ConstraintLayout rootView, AppBarLayout appBar, LottieAnimationView emptyAnimation, ProgressBar progressBar, RecyclerView rvPages, Toolbar toolbar, int kind) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyAnimation = emptyAnimation;
    this.progressBar = progressBar;
    this.rvPages = rvPages;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view that is already inflated. Nothing is inflated or attached here.
   */
  public static FragmentPagesBinding bind(View rootView) {
    // Casting to ConstraintLayout throws ClassCastException if the layout's root is another type.
    // The five child ids are passed to req in the same order as the constructor parameters.
    return new FragmentPagesBinding((ConstraintLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.emptyAnimation),
        req(rootView, R.id.progressBar),
        req(rootView, R.id.rvPages),
        req(rootView, R.id.toolbar),
        1);
  }
}
