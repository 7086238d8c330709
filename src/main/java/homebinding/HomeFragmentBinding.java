// View binding of res/layout/fragment_home.xml, written by hand in the form View Binding generates.
package homebinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the home screen's views: five shimmer placeholders, four section frames, four lists, the
 * header and toolbar, three see-all texts, the swipe-refresh wrapper, the news pager, and the ad
 * and settings views.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, the type getRoot returns, so callers need no cast.
   */
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final ShimmerFrameLayout categoryShimmer;
  public final ConstraintLayout contentLayout;
  public final ImageView iconNotification;
  public final ShimmerFrameLayout latestNewsShimmer;
  public final LinearLayout mainHeader;
  public final ViewPager2 newsPager;
  public final ShimmerFrameLayout pollsShimmer;
  public final RecyclerView rvCategories;
  public final RecyclerView rvNews;
  public final RecyclerView rvPolls;
  /**
   * Stories has a shimmer and a list but no section field; its sectionStories id is resolved in
   * bind and not kept.
   */
  public final RecyclerView rvStories;
  public final FrameLayout sectionCategories;
  public final FrameLayout sectionNews;
  public final FrameLayout sectionPolls;
  public final FrameLayout sectionSlider;
  public final ShimmerFrameLayout sliderShimmer;
  public final ShimmerFrameLayout storyShimmer;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;
  public final TextView tvSeeAll1;
  public final TextView tvSeeAll2;
  public final TextView tvSeeAll3;
  /**
   * These three fields are not constructor parameters; the constructor looks them up itself from
   * rootView.
   */
  public final FrameLayout adContainer;
  public final ImageView adImage;
  public final TextView openSettings;

  /**
   * Parameters follow the alphabetical order of their ids, the same order bind passes them in.
   * Many share a type (four RecyclerViews, four FrameLayouts, five ShimmerFrameLayouts), so a
   * swapped pair still compiles but binds the wrong view.
   */
  public HomeFragmentBinding(RelativeLayout rootView, AppBarLayout appBar, ShimmerFrameLayout categoryShimmer, ConstraintLayout contentLayout, ImageView iconNotification, ShimmerFrameLayout latestNewsShimmer, LinearLayout mainHeader, ViewPager2 newsPager, ShimmerFrameLayout pollsShimmer, RecyclerView rvCategories, RecyclerView rvNews, RecyclerView rvPolls, RecyclerView rvStories, FrameLayout sectionCategories, FrameLayout sectionNews, FrameLayout sectionPolls, FrameLayout sectionSlider, ShimmerFrameLayout sliderShimmer, ShimmerFrameLayout storyShimmer, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView tvSeeAll1, TextView tvSeeAll2, TextView tvSeeAll3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.categoryShimmer = categoryShimmer;
    this.contentLayout = contentLayout;
    this.iconNotification = iconNotification;
    this.latestNewsShimmer = latestNewsShimmer;
    this.mainHeader = mainHeader;
    this.newsPager = newsPager;
    this.pollsShimmer = pollsShimmer;
    this.rvCategories = rvCategories;
    this.rvNews = rvNews;
    this.rvPolls = rvPolls;
    this.rvStories = rvStories;
    this.sectionCategories = sectionCategories;
    this.sectionNews = sectionNews;
    this.sectionPolls = sectionPolls;
    this.sectionSlider = sectionSlider;
    this.sliderShimmer = sliderShimmer;
    this.storyShimmer = storyShimmer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvSeeAll1 = tvSeeAll1;
    this.tvSeeAll2 = tvSeeAll2;
    this.tvSeeAll3 = tvSeeAll3;
    // Because these lookups run here, these three views come from rootView whichever way the
    // binding is built, including a direct constructor call that skips bind.
    this.adContainer = req(rootView, R.id.adContainer);
    this.adImage = req(rootView, R.id.adImage);
    this.openSettings = req(rootView, R.id.openSettings);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to RelativeLayout and resolves the rest by id; the constructor then adds
   * adContainer, adImage and openSettings.
   */
  public static HomeFragmentBinding bind(View rootView) {
    // iconLogoSmall, sectionStories and titleText go through req before anything else, but no
    // field keeps them.
    req(rootView, R.id.iconLogoSmall);
    req(rootView, R.id.sectionStories);
    req(rootView, R.id.titleText);
    // The argument order mirrors the constructor's parameters, so insert a new view at the same
    // position in both.
    return new HomeFragmentBinding((RelativeLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.categoryShimmer),
        req(rootView, R.id.contentLayout),
        req(rootView, R.id.iconNotification),
        req(rootView, R.id.latestNewsShimmer),
        req(rootView, R.id.mainHeader),
        req(rootView, R.id.newsPager),
        req(rootView, R.id.pollsShimmer),
        req(rootView, R.id.rvCategories),
        req(rootView, R.id.rvNews),
        req(rootView, R.id.rvPolls),
        req(rootView, R.id.rvStories),
        req(rootView, R.id.sectionCategories),
        req(rootView, R.id.sectionNews),
        req(rootView, R.id.sectionPolls),
        req(rootView, R.id.sectionSlider),
        req(rootView, R.id.sliderShimmer),
        req(rootView, R.id.storyShimmer),
        req(rootView, R.id.swipeRefresh),
        req(rootView, R.id.toolbar),
        req(rootView, R.id.tvSeeAll1),
        req(rootView, R.id.tvSeeAll2),
        req(rootView, R.id.tvSeeAll3));
  }
}
