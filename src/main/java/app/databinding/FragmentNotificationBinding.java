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

/**
 * Holds the notification screen's views, found once by bind, so callers read fields instead of
 * searching the view tree again.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding contract requires.
   */
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final LottieAnimationView notyAnimation;
  public final RecyclerView rvNotification;
  public final Toolbar toolbar;

  public FragmentNotificationBinding(RelativeLayout rootView, AppBarLayout appBar, LottieAnimationView notyAnimation, RecyclerView rvNotification, Toolbar toolbar, int kind) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.notyAnimation = notyAnimation;
    this.rvNotification = rvNotification;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here: rootView must already contain the layout's children.
   */
  public static FragmentNotificationBinding bind(View rootView) {
    // The cast throws ClassCastException unless the layout's root is a RelativeLayout. The four
    // child ids go through req in constructor-parameter order.
    return new FragmentNotificationBinding((RelativeLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.notyAnimation),
        req(rootView, R.id.rvNotification),
        req(rootView, R.id.toolbar),
        1);
  }
}
