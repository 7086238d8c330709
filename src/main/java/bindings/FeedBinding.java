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

/**
 * Binds the news feed screen: a RelativeLayout root plus seven views, namely the list and its
 * pull-to-refresh, the empty animation, the shimmer placeholder, the bookmark button, the
 * scroll-to-top text and the ad container.
 */
public final class FeedBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final FloatingActionButton bookmarkFab;
  public final LottieAnimationView emptyAnimation;
  public final RecyclerView rvFeed;
  public final TextView scrollToTop;
  public final ShimmerFrameLayout shimmerFeedLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public final FrameLayout adContainer;

  public FeedBinding(RelativeLayout rootView, FloatingActionButton bookmarkFab, LottieAnimationView emptyAnimation, RecyclerView rvFeed, TextView scrollToTop, ShimmerFrameLayout shimmerFeedLayout, SwipeRefreshLayout swipeRefresh, FrameLayout adContainer) {
    this.rootView = rootView;
    this.bookmarkFab = bookmarkFab;
    this.emptyAnimation = emptyAnimation;
    this.rvFeed = rvFeed;
    this.scrollToTop = scrollToTop;
    this.shimmerFeedLayout = shimmerFeedLayout;
    this.swipeRefresh = swipeRefresh;
    this.adContainer = adContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * appBar, toolbar and waitingAnimation are looked up first but not kept as fields. The seven
   * kept views are passed in the constructor's parameter order, so moving a parameter means moving
   * its argument too. A root that is not a RelativeLayout fails the cast with ClassCastException.
   */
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
