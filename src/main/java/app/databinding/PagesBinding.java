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

public final class PagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final AppBarLayout appBar;
  public final LottieAnimationView lottieView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  public PagesBinding(ConstraintLayout rootView, AppBarLayout appBar, LottieAnimationView lottieView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, int kind) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagesBinding bind(View rootView) {
    return new PagesBinding((ConstraintLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.emptyAnimation),
        req(rootView, R.id.progressBar),
        req(rootView, R.id.rvPages),
        req(rootView, R.id.toolbar),
        1);
  }
}
