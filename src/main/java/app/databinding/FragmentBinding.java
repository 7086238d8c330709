// View binding of res/layout/fragment_notification.xml, written by hand in the form View Binding generates.
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

public final class FragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final LottieAnimationView lottieView;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final LottieAnimationView notyAnimation; // = lottieView
  public final RecyclerView rvNotification; // = recyclerView

  public FragmentBinding(RelativeLayout rootView, AppBarLayout appBar, LottieAnimationView lottieView, RecyclerView recyclerView, Toolbar toolbar, int kind) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.notyAnimation = lottieView;
    this.rvNotification = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBinding bind(View rootView) {
    return new FragmentBinding((RelativeLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.notyAnimation),
        req(rootView, R.id.rvNotification),
        req(rootView, R.id.toolbar),
        1);
  }
}
