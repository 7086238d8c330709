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

public final class HomeFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final ShimmerFrameLayout categoryShimmerLayout;
  public final ConstraintLayout constraintLayout;
  public final ImageView imageView;
  public final ShimmerFrameLayout newsShimmerLayout;
  public final LinearLayout frameHeader;
  public final ViewPager2 pager;
  public final ShimmerFrameLayout pollShimmerLayout;
  public final RecyclerView categoryList;
  public final RecyclerView newsList;
  public final RecyclerView pollList;
  public final RecyclerView storyList;
  public final FrameLayout frameLayout1;
  public final FrameLayout frameLayout2;
  public final FrameLayout frameLayout3;
  public final FrameLayout frameLayout4;
  public final ShimmerFrameLayout shimmerSlider;
  public final ShimmerFrameLayout storyShimmerLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;
  public final TextView textA;
  public final TextView textB;
  public final TextView textC;
  public final ShimmerFrameLayout categoryShimmer; // = categoryShimmerLayout
  public final RecyclerView rvCategories; // = categoryList
  public final FrameLayout sectionCategories; // = frameLayout1
  public final ShimmerFrameLayout pollsShimmer; // = pollShimmerLayout
  public final RecyclerView rvPolls; // = pollList
  public final FrameLayout sectionPolls; // = frameLayout3
  public final ShimmerFrameLayout sliderShimmer; // = shimmerSlider
  public final ViewPager2 newsPager; // = pager
  public final FrameLayout adContainer;
  public final ImageView adImage;
  public final TextView openSettings;

  public HomeFragmentBinding(RelativeLayout rootView, AppBarLayout appBar, ShimmerFrameLayout categoryShimmerLayout, ConstraintLayout constraintLayout, ImageView imageView, ShimmerFrameLayout newsShimmerLayout, LinearLayout frameHeader, ViewPager2 pager, ShimmerFrameLayout pollShimmerLayout, RecyclerView categoryList, RecyclerView newsList, RecyclerView pollList, RecyclerView storyList, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ShimmerFrameLayout shimmerSlider, ShimmerFrameLayout storyShimmerLayout, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView textA, TextView textB, TextView textC) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.categoryShimmerLayout = categoryShimmerLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.newsShimmerLayout = newsShimmerLayout;
    this.frameHeader = frameHeader;
    this.pager = pager;
    this.pollShimmerLayout = pollShimmerLayout;
    this.categoryList = categoryList;
    this.newsList = newsList;
    this.pollList = pollList;
    this.storyList = storyList;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.shimmerSlider = shimmerSlider;
    this.storyShimmerLayout = storyShimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.categoryShimmer = categoryShimmerLayout;
    this.rvCategories = categoryList;
    this.sectionCategories = frameLayout1;
    this.pollsShimmer = pollShimmerLayout;
    this.rvPolls = pollList;
    this.sectionPolls = frameLayout3;
    this.sliderShimmer = shimmerSlider;
    this.newsPager = pager;
    this.adContainer = req(rootView, R.id.adContainer);
    this.adImage = req(rootView, R.id.adImage);
    this.openSettings = req(rootView, R.id.openSettings);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HomeFragmentBinding bind(View rootView) {
    req(rootView, R.id.iconLogoSmall);
    req(rootView, R.id.sectionStories);
    req(rootView, R.id.titleText);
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
