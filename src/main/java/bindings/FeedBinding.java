// View binding of res/layout/fragment_news.xml, written by hand in the form View Binding generates.
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

public final class FeedBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final FloatingActionButton fab;
  public final LottieAnimationView fullView;
  public final RecyclerView recyclerView;
  public final TextView hintView;
  public final ShimmerFrameLayout shimmerContainer;
  public final SwipeRefreshLayout swipeRefresh;
  public final FrameLayout adContainer;
  public final TextView hint; // = hintView
  public final TextView scrollToTop; // = hintView
  public final ShimmerFrameLayout shimmerFeedLayout; // = shimmerContainer
  public final RecyclerView rvFeed; // = recyclerView
  public final LottieAnimationView emptyAnimation; // = fullView

  public FeedBinding(RelativeLayout rootView, FloatingActionButton fab, LottieAnimationView fullView, RecyclerView recyclerView, TextView hintView, ShimmerFrameLayout shimmerContainer, SwipeRefreshLayout swipeRefresh, FrameLayout adContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.fullView = fullView;
    this.recyclerView = recyclerView;
    this.hintView = hintView;
    this.shimmerContainer = shimmerContainer;
    this.swipeRefresh = swipeRefresh;
    this.adContainer = adContainer;
    this.hint = hintView;
    this.scrollToTop = hintView;
    this.shimmerFeedLayout = shimmerContainer;
    this.rvFeed = recyclerView;
    this.emptyAnimation = fullView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FeedBinding bind(View rootView) {
    req(rootView, R.id.appBar);
    req(rootView, R.id.toolbar);
    req(rootView, R.id.waitingAnimation);
    return new FeedBinding((RelativeLayout) rootView,
        req(rootView, R.id.bookmarkFab),
        req(rootView, R.id.emptyAnimation),
        req(rootView, R.id.rvFeed),
        req(rootView, R.id.scrollToTop),
        req(rootView, R.id.shimmerFeedLayout),
        req(rootView, R.id.swipeRefresh),
        req(rootView, R.id.adContainer));
  }
}
