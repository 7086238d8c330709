/*
 * Hosts the full-screen news feed, which shows one story per page. onCreateView builds the
 * binding, and onViewCreated reads the navigation arguments, calls loadFeed and adds
 * pull-to-refresh, hint and auto-advance scroll handling. loadFeed creates the adapter and snap
 * helper once per view and registers its collectors and load-state listener only on a non-refresh
 * call. It then picks a source by the origin argument: bookmark, notification, or the paged
 * category feed. The feed and ads ViewModels are shared with the activity. The text-to-speech
 * engine lives in TtsState, is created on demand and is shut down with each view.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.NewsFeedAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bindings.FeedBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralnevo.Shortsnews.R
import app.feed3.BaseFeedFragment
import app.feed3.FeedFragmentArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.FallbackCallbacks
import app.speech.TtsState
import app.feed3.loadFeedPages
import app.feed3.loadBookmarkFeed
import app.feed3.DeferredCallback
import app.feed3.loadNotificationFeed
import kotlinx.coroutines.flow.first
import app.feed3.BookmarksLauncher
import app.feed3.NewsItemCallback
import app.ads.AdManager
import app.ads.TtsInitListener
import app.news.ui.AdsViewModel
import app.news.ui.NotificationViewModel
import app.news.ui.HomeViewModel
import app.news.ui.BookmarkViewModel
import java.io.File
import java.io.FileOutputStream

class FeedFragment : BaseFeedFragment() {

    var binding: FeedBinding? = null
    lateinit var feedAdapter: NewsFeedAdapter
    /**
     * Together with snapHelperAttached, this guards one-time setup per view. onDestroyView resets
     * both so the next view is set up again.
     */
    private var adapterInitialized = false
    private var snapHelperAttached = false
    /**
     * While true, the scroll listener does no auto-advance. hideHint clears it.
     */
    var isHintShown = false
    /**
     * Reset to 0 by pull-to-refresh.
     */
    var savedScrollPosition = 0
    /**
     * Activity-scoped, so the same instances are shared with the activity and other fragments that
     * ask for them the same way.
     */
    val feedViewModel: HomeViewModel by activityViewModels()
    val adsViewModel: AdsViewModel by activityViewModels()
    @JvmField
    var items: List<Any> = emptyList()
    /**
     * These two are scoped to this fragment, unlike the activity-scoped pair above.
     */
    val bookmarkViewModel: BookmarkViewModel by viewModels()
    val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * For categoryId and newsId, the value -1 means the argument is absent.
     */
    private val args: FeedFragmentArgs by navArgs()

    /**
     * The flag is cleared at once, so the scroll listener resumes auto-advance before the 200 ms
     * fade-and-slide-down finishes.
     */
    fun hideHint() {
        isHintShown = false
        binding!!.scrollToTop.animate()
            .alpha(0f)
            .translationY(200f)
            .setDuration(200)
            .withEndAction {
                // A safe call is used because the end action can run after the view has been
                // destroyed.
                binding?.scrollToTop?.visibility = View.GONE
            }
            .start()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        // Resolve each required child view; the first missing one is reported by its resource name
        var missingId = R.id.appBar
        // The app bar, toolbar and waiting animation are only checked for presence, because
        // FeedBinding does not take them.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) != null) {
            missingId = R.id.bookmarkFab
            val bookmarkFab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.bookmarkFab)
            if (bookmarkFab != null) {
                missingId = R.id.emptyAnimation
                val emptyAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.emptyAnimation)
                if (emptyAnimation != null) {
                    missingId = R.id.rvFeed
                    val rvFeed = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvFeed)
                    if (rvFeed != null) {
                        missingId = R.id.scrollToTop
                        val scrollToTop = ViewBindings.findChildViewById<TextView>(view, R.id.scrollToTop)
                        if (scrollToTop != null) {
                            missingId = R.id.shimmerFeedLayout
                            val shimmerFeedLayout =
                                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFeedLayout)
                            if (shimmerFeedLayout != null) {
                                missingId = R.id.swipeRefresh
                                val swipeRefresh =
                                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                                if (swipeRefresh != null) {
                                    missingId = R.id.toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        missingId = R.id.adContainer
                                        val adContainer =
                                            ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
                                        if (adContainer != null) {
                                            missingId = R.id.waitingAnimation
                                            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.waitingAnimation)
                                                != null
                                            ) {
                                                // The cast requires the layout's root element to be
                                                // a RelativeLayout.
                                                val root = view as RelativeLayout
                                                binding = FeedBinding(
                                                    root, bookmarkFab, emptyAnimation, rvFeed, scrollToTop,
                                                    shimmerFeedLayout, swipeRefresh, adContainer
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The first missing view is named in the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Speech is stopped only if it is running, but the engine is always shut down and set to
        // null. The next onViewCreated then builds a new one.
        if (TtsState.isReady && TtsState.isSpeaking) {
            TtsState.tts?.stop()
            TtsState.isSpeaking = false
        }

        TtsState.tts?.shutdown()
        TtsState.tts = null
        TtsState.isReady = false
        binding = null
        // The next view's RecyclerView gets its own layout manager, adapter and snap helper.
        adapterInitialized = false
        snapHelperAttached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.adContainer, FallbackCallbacks(18))
        val context = requireContext()

        // The application context keeps the engine from holding on to the activity.
        if (TtsState.tts == null) {
            TtsState.tts = TextToSpeech(context.applicationContext, TtsInitListener(context))
        }

        binding!!.bookmarkFab.setOnClickListener {
            findNavController().navigate(R.id.bookmarks)
        }
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)

        // A value of -1 becomes null, so later code can treat absence with null checks.
        val categoryId = args.categoryId.takeIf { it != -1 }
        val isFeatured = args.isFeatured
        val notificationNewsId = args.newsId.takeIf { it != -1 }

        val type = args.from
        Log.d(
            "FeedArgs",
            "Received categoryId = ${args.categoryId}, isFeatured = ${args.isFeatured}, newsId = $notificationNewsId from = $type"
        )

        // In the paged path, the load-state listener in loadFeed starts the postponed transition
        // once the first refresh finishes. In the other paths, openAt does it.
        if (args.newsId != -1) {
            postponeEnterTransition()
        }


        // This must run before the cast further down, because loadFeed installs the
        // LinearLayoutManager on the first call for this view.
        loadFeed(categoryId, isFeatured, notificationNewsId, type)

        // Collected in the fragment's scope rather than the view's, so it keeps running until the
        // fragment is destroyed. Each true value navigates to the bookmarks screen.
        lifecycleScope.launch {
            feedViewModel.bookMarkLaunched.collectLatest {
                if (it) {
                    val action =
                        FeedFragmentDirections.actionGlobalBookmarks()
                    findNavController().navigate(action)
                }
            }
        }
        // A refresh reuses the collectors and listeners already registered, reloads through
        // loadFeed with isRefresh set, and forces a fresh load of the first ads.
        binding!!.swipeRefresh.setOnRefreshListener {
            savedScrollPosition = 0
            loadFeed(categoryId, isFeatured, notificationNewsId, type, true)
            adsViewModel.loadFirstAds(true)
        }
        binding!!.scrollToTop.setOnClickListener {
            hideHint()
        }
        val manager = binding!!.rvFeed.layoutManager as LinearLayoutManager

        val snapHelper = PagerSnapHelper()
        // The snap helper attached in loadFeed sets a fling listener, so this attach is skipped.
        // attachToRecyclerView throws IllegalStateException when a fling listener is already set.
        if (binding!!.rvFeed.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding!!.rvFeed)
        }
        binding!!.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Together with the next check, this means the listener acts only on IDLE while
                // the hint is hidden.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && !isHintShown) {
                    return
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isHintShown) {
                    // If no view is snapped, the listener returns without doing anything.
                    val snapView = snapHelper.findSnapView(manager)
                    val currentPosition = manager.getPosition(snapView ?: return)
                    Log.d("FeedFragment", "Index most visible: $currentPosition")
                    val nextPosition = currentPosition + 1

                    // This is the first visible position, which can differ from the snapped
                    // position found above.
                    val currentIndex = manager.findFirstVisibleItemPosition()
                    val nextView = manager.findViewByPosition(currentIndex + 1)

                    // getChildAt(1) is the second attached child. For example, if rvFeed is 2000
                    // px tall and that child is 1200 px, then 1200 ≥ 1000, and the list scrolls to
                    // currentIndex + 1 after 2 s.
                    if (currentIndex + 1 < feedAdapter.itemCount) {
                        val visibleView = manager.getChildAt(1)
                        if (visibleView != null && visibleView.height >= binding!!.rvFeed.height / 2) {
                            val oneSlowScrollHandler = Handler(Looper.getMainLooper())
                            oneSlowScrollHandler.postDelayed({
                                // Safe calls are needed because the delayed scroll can fire after
                                // the view is gone.
                                binding?.rvFeed?.smoothScrollToPosition(currentIndex + 1)
                            }, 2000)
                        }
                    }

                    // This advances onto an ad row. It applies when the first fully visible item
                    // is the one after the snapped item and the next row's view id is adContainer.
                    if (manager.findFirstCompletelyVisibleItemPosition() == nextPosition) {
                        if (nextView != null && nextView.id == R.id.adContainer) {
                            val oneSlowScrollHandler = Handler(Looper.getMainLooper())
                            oneSlowScrollHandler.postDelayed({
                                binding?.rvFeed?.smoothScrollToPosition(nextPosition)
                            }, 2000)
                        }
                    }
                }
            }
        })
    }


    /**
     * Posting delays the scroll until after the pending layout. An offset of 0 aligns the item's
     * top with the list's top. The call does nothing unless the layout manager is linear.
     */
    fun scrollToPosition(saved: Int) {
        val layoutManager = binding!!.rvFeed.layoutManager
        if (layoutManager is LinearLayoutManager) {
            binding!!.rvFeed.post {
                layoutManager.scrollToPositionWithOffset(saved, 0)
            }
        }
    }

    fun loadFeed(
        categoryId: Int?,
        isFeatured: Boolean,
        newsId: Int?,
        from: String,
        isRefresh: Boolean = false
    ) {
        // create adapter only once.
        if (!adapterInitialized) {
            // The adapter's callbacks cover opening a story, sharing it as a screenshot, opening a
            // link in the browser, and toggling a like.
            feedAdapter = NewsFeedAdapter(
                adsViewModel,
                { feedEntity ->
                    bookmarkViewModel.clearSelectedBookmarkId()
                    feedViewModel.randomDetail = feedEntity
                    NewsItemCallback(1, this)(feedEntity)
                },
                { shareView -> shareScreenshot(shareView) },
                { },
                { link -> startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))) },
                { feedEntity, likeCount ->
                    val likePressed = likeCount > feedEntity.likes
                    if (likePressed) {
                        feedViewModel.onLike(feedEntity.id)
                    } else {
                        feedViewModel.onDeleteLike(feedEntity.id)
                    }
                },
                NewsItemCallback(0, this)
            )
            // The layout manager, adapter and BookmarksLauncher are set up once per view.
            binding!!.rvFeed.layoutManager = LinearLayoutManager(requireContext())
            binding!!.rvFeed.adapter = feedAdapter
            adapterInitialized = true
            viewLifecycleOwner.lifecycleScope.launch { BookmarksLauncher(this@FeedFragment).run() }
        }

        if (!snapHelperAttached) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding!!.rvFeed)
            snapHelperAttached = true
        }
        // With no ads config, ads count as disabled and the network defaults to "admob". A
        // configured network name is lowercased.
        val isAdsEnable = AdManager.adsConfig?.status ?: false
        val adNetwork = AdManager.adsConfig?.network?.lowercase() ?: "admob"
        // These collectors register only on the first call. A refresh would otherwise add
        // duplicate collectors.
        if (!isRefresh) {
            viewLifecycleOwner.lifecycleScope.launch {
                feedViewModel.feedState.collectLatest { state ->
                    when {
                        // While loading, the shimmer and the empty animation are shown together.
                        state.isLoading -> {
                            binding!!.shimmerFeedLayout.visibility = View.VISIBLE
                            binding!!.emptyAnimation.visibility = View.VISIBLE
                        }

                        state.error != null -> {
                            binding!!.shimmerFeedLayout.visibility = View.GONE
                            binding!!.emptyAnimation.visibility = View.VISIBLE
                            binding!!.swipeRefresh.isRefreshing = false
                            binding!!.emptyAnimation.playAnimation()
                        }

                        else -> {
                            // Only a state with recentNewsState set hides the placeholders. Any
                            // other non-error state leaves them as they are.
                            if (state.recentNewsState) {
                                binding!!.shimmerFeedLayout.visibility = View.GONE
                                binding!!.shimmerFeedLayout.stopShimmer()
                                binding!!.emptyAnimation.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // Reloads the paged data in place, keeping the existing adapter.
        if (isRefresh) feedAdapter.refresh()
        // The bookmark and notification paths both require a non-null newsId, and the !! throws
        // otherwise. Their return skips the paged feed and recent news.
        if (from == "bookmark") {
            lifecycleScope.launch {
                feedViewModel.getNewsFeedForBookmark(newsId!!, adNetwork, isAdsEnable)
            }
            viewLifecycleOwner.lifecycleScope.launch { loadBookmarkFeed(this@FeedFragment, isRefresh, "", null) }
            // A refresh does not jump back to the opened story.
            if (!isRefresh) openAt(newsId!!)
            return
        }
        if (from == "notification") {
            lifecycleScope.launch {
                feedViewModel.getNewsFeedForNotification(newsId!!, adNetwork, isAdsEnable)
            }
            viewLifecycleOwner.lifecycleScope.launch { loadNotificationFeed(this@FeedFragment, isRefresh, "", null) }
            if (!isRefresh) openAt(newsId!!)
            return
        }
        // The listener is added only once. Each later call would otherwise stack another listener.
        if (!isRefresh) {
            feedAdapter.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        binding?.swipeRefresh?.isRefreshing = true
                    }

                    is LoadState.Error -> {
                        binding?.swipeRefresh?.isRefreshing = false
                    }

                    is LoadState.NotLoading -> {
                        binding?.swipeRefresh?.isRefreshing = false
                        if (newsId != null) {
                            startPostponedEnterTransition()
                        }
                    }
                }
            }
        }
        // A slider card of home opens the feed at its story.
        if (!isRefresh && newsId != null) openAt(newsId)
        // Paged loading starts only on the first call, and refreshes go through
        // feedAdapter.refresh above. Recent news is fetched on every call.
        if (!isRefresh) viewLifecycleOwner.lifecycleScope.launch { loadFeedPages(this@FeedFragment, categoryId, isFeatured) }
        lifecycleScope.launch {
            feedViewModel.getRecentNews(categoryId, isFeatured)
        }

    }

    /** Scrolls to the story once the first pages are shown, and resumes the postponed transition. */
    private fun openAt(newsId: Int) = viewLifecycleOwner.lifecycleScope.launch {
        // first() suspends until the adapter reports its first page update, so the target row can
        // exist before the scroll is posted.
        feedAdapter.onPagesUpdatedFlow.first()
        binding?.rvFeed?.post(DeferredCallback(this@FeedFragment, binding!!.rvFeed.layoutManager as LinearLayoutManager, newsId))
    }

    /**
     * Lays out the row off-screen at screen width by 1600 px, draws it into a bitmap and shares it
     * as a PNG together with a store link.
     */
    private fun shareScreenshot(view: View) {
        val screenWidth = resources.displayMetrics.widthPixels
        val imageHeight = 1600 // size of your share layout
        view.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, screenWidth, imageHeight)

        // The KTX createBitmap defaults to ARGB_8888.
        val bitmap = createBitmap(screenWidth, imageHeight)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // The row goes back to its own size at the next layout.
        view.requestLayout()


        // Save to cache
        val file = File(requireContext().cacheDir, "shared_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality value 100 has no effect. The use block closes the stream
        // even if compression fails.
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The file must lie under a path configured for the provider with this authority, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            file
        )
        val appName = getString(R.string.app_name)
        val shareText =
            "${getString(R.string.share_news_text, appName)} Download: ${"https://play.google.com/store/apps/details?id=${requireContext().packageName}"}"

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText) // includes text + app link
            // This flag lets the receiving app read the content URI without holding storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser makes the system ask every time instead of reusing a default share target.
        startActivity(Intent.createChooser(shareIntent, "Share News"))
    }
}
