// View binding of res/layout/fragment_bookmarks.xml, written by hand in the form View Binding generates.
package databinding;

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
 * Holds the bookmarks screen's RelativeLayout root and the four views found in it; every field is
 * final and set once.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final LottieAnimationView bookmarkAnimation;
  public final RecyclerView rvBookmarks;
  public final Toolbar toolbar;

  /**
   * Stores the views as given and looks nothing up, so bind is where the ids are resolved.
   */
  public FragmentBookmarksBinding(RelativeLayout rootView, AppBarLayout appBar, LottieAnimationView bookmarkAnimation, RecyclerView rvBookmarks, Toolbar toolbar, int kind) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookmarkAnimation = bookmarkAnimation;
    this.rvBookmarks = rvBookmarks;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to RelativeLayout and resolves each view by id through req. Each result takes
   * the type of the constructor parameter it fills, so the argument order must match the
   * constructor.
   */
  public static FragmentBookmarksBinding bind(View rootView) {
    return new FragmentBookmarksBinding((RelativeLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.bookmarkAnimation),
        req(rootView, R.id.rvBookmarks),
        req(rootView, R.id.toolbar),
        0);
  }
}
