/*
 * Builds the home screen and keeps each of its sections in step with an activity-scoped
 * HomeViewModel. onCreateView resolves every required child of fragment_home into a
 * HomeFragmentBinding. onViewCreated then attaches the adapters and collects one state stream per
 * section: the news list, the slider, categories, stories and polls. Each stream switches its
 * section between a shimmer placeholder, its content and hidden. refresh chooses which sections to
 * fetch again, skipping any already in SuccessState unless forced. A one-shot
 * "needs_language_sync" preference written by LanguageFragment forces a full reload on the next
 * visit. The binding is only usable between onCreateView and onDestroyView.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.CategoryAdapter
import app.feed2.SliderAdapter
import app.feed2.HomeNewsAdapter
import app.feed2.PollAdapter
import app.feed2.StoryAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.ArticleDto
import com.ralnevo.Shortsnews.data.remote.model.NewsDto
import com.ralnevo.Shortsnews.data.remote.model.PollDto
import com.ralnevo.Shortsnews.data.remote.model.StoryDto
import com.ralnevo.Shortsnews.data.remote.model.VideoDto
import com.ralnevo.Shortsnews.ui.activity.ArticleActivity
import com.ralnevo.Shortsnews.ui.activity.ArticleFeedActivity
import com.ralnevo.Shortsnews.ui.activity.NewsFeedActivity
import com.ralnevo.Shortsnews.ui.activity.StoryActivity
import com.ralnevo.Shortsnews.ui.activity.VideoActivity
import com.ralnevo.Shortsnews.ui.activity.VideoFeedActivity
import homebinding.HomeFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.feed3.BaseHomeFragment
import app.feed3.HomeBannerLauncher
import app.feed3.HomeLifecycleCollector
import app.feed3.NavigationClickListener
import app.feed3.ScaleFadePageTransformer
import app.feed3.SharedFeedOpener
import app.feed3.SpacingItemDecoration
import app.state.EmptyState
import state.ErrorState
import state.SuccessState
import app.news.ui.AdsViewModel
import app.news.ui.HomeViewModel

class HomeFragment : BaseHomeFragment() {

    /**
     * Assigned at the end of onCreateView and set back to null in onDestroyView. Any read of
     * binding outside that window, for example from a callback that fires after the view is gone,
     * throws a NullPointerException.
     */
    var _binding: HomeFragmentBinding? = null
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading one of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sliderAdapter: SliderAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var pollsAdapter: PollAdapter

    /**
     * Scoped to the host activity, so a recreated HomeFragment finds the earlier section states
     * still in place. This is what lets refresh skip sections that already succeeded.
     */
    val mainViewModelLazy = activityViewModels<HomeViewModel>()
    val adsViewModelLazy = activityViewModels<AdsViewModel>()
    var items: List<Any> = emptyList()

    val mainViewModel: HomeViewModel
        get() = mainViewModelLazy.value

    // ============================
    //  Lifecycle: create view
    // ============================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Look up every required child; id keeps the first one that is missing
        var id = R.id.appBar
        // Each lookup returns from run as soon as a view is null, leaving id on the missing view.
        // A complete pass returns root from onCreateView, so the lines after the block run only on
        // failure. For example, a layout without rvPolls ends with id == R.id.rvPolls, and the
        // exception names that view.
        run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = R.id.categoryShimmer
            val categoryShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.contentLayout
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.iconLogoSmall
            // Looked up only to require that it exists; it is not passed to the binding. The same
            // holds for sectionStories and titleText.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iconNotification
            val iconNotification = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.latestNewsShimmer
            val latestNewsShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.mainHeader
            val mainHeader = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.newsPager
            val newsPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = R.id.pollsShimmer
            val pollsShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.rvCategories
            val rvCategories = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rvNews
            val rvNews = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rvPolls
            val rvPolls = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rvStories
            val rvStories = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.sectionCategories
            val sectionCategories = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.sectionNews
            val sectionNews = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.sectionPolls
            val sectionPolls = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.sectionSlider
            val sectionSlider = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.sectionStories
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.sliderShimmer
            val sliderShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.storyShimmer
            val storyShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.swipeRefresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
            id = R.id.titleText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.tvSeeAll1
            val tvSeeAll1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvSeeAll2
            val tvSeeAll2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvSeeAll3
            val tvSeeAll3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // Requires fragment_home's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            val root = view as RelativeLayout
            _binding = HomeFragmentBinding(
                root,
                appBar, categoryShimmer, contentLayout, iconNotification,
                latestNewsShimmer, mainHeader, newsPager, pollsShimmer, rvCategories,
                rvNews, rvPolls, rvStories, sectionCategories, sectionNews,
                sectionPolls, sectionSlider, sliderShimmer, storyShimmer,
                swipeRefresh, toolbar, tvSeeAll1, tvSeeAll2, tvSeeAll3
            )
            return root
        }
        // getResourceName returns the full "package:type/entry" name, which makes the failing view
        // easy to find in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be freed while the fragment itself stays on
        // the back stack.
        _binding = null
    }

    // ============================
    //  Lifecycle: created
    // ============================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the app bar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding is replaced, with the status bar height; the other sides keep
            // the layout's values. The insets are returned unconsumed, so views further down still
            // receive them.
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }

        val activity = requireActivity() as AppCompatActivity
        // The toolbar becomes the host activity's action bar. This needs the host to be an
        // AppCompatActivity, otherwise the cast above throws.
        activity.setSupportActionBar(binding.toolbar)

        val pref = requireContext().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
        // Set by LanguageFragment when a language is saved. It is cleared here, so it reads true
        // only on the first home visit after a change, which loads every section again.
        val languageChanged = pref.getBoolean("needs_language_sync", false)
        // edit {} writes with apply by default, so the flag is cleared in memory at once and
        // stored on disk later. Reopening home without another language change then reads false.
        if (languageChanged) {
            requireContext().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
                .edit {
                    putBoolean("needs_language_sync", false)
                }
        }

        // Pull-to-Refresh Listener
        binding.swipeRefresh.setOnRefreshListener { refresh(force = true) }

        // After a language change this is skipped, because refresh(force = true) further down
        // reloads the feed anyway.
        lifecycleScope.launch {
            if (!languageChanged) mainViewModel.fetchHomeFeedIfNeeded()
        }

        binding.apply {

            // The item's runtime type selects which feed activity opens. A VideoDto passes its
            // file field as the URL rather than a url field. Any other item type gives a null
            // intent, and the tap does nothing.
            val newsListAdapter = HomeNewsAdapter(
                onItemClick = { data ->
                    val intent = when (data) {
                        is NewsDto -> Intent(requireContext(), NewsFeedActivity::class.java).apply {
                            putExtra("ARG_NEWS_URL", data.url)
                            putExtra("ARG_NEWS_TITLE", data.title)
                        }
                        is ArticleDto -> Intent(requireContext(), ArticleFeedActivity::class.java).apply {
                            putExtra("ARG_ARTICLE_URL", data.url)
                            putExtra("ARG_ARTICLE_TITLE", data.title)
                        }
                        is VideoDto -> Intent(requireContext(), VideoFeedActivity::class.java).apply {
                            putExtra("ARG_VIDEO_URL", data.file)
                            putExtra("ARG_VIDEO_TITLE", data.title)
                        }
                        else -> null
                    }
                    intent?.let { startActivity(it) }
                }
            )

            rvNews.layoutManager = LinearLayoutManager(requireContext())
            rvNews.adapter = newsListAdapter

            // The sections are collected for the view's life: a home left on the back stack has no
            // binding when a newer home reloads them.
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the previous block whenever a new list arrives, so only
                // the newest list is submitted.
                mainViewModel.homeFeedFlow.collectLatest { items ->
                    newsListAdapter.submitList(items)
                }
            }

            // The slider holds the featured news: a tap opens the featured feed at that item.
            sliderAdapter = SliderAdapter(SharedFeedOpener(this@HomeFragment, 1))
            // The slider adapter is created and attached here; the code shown never submits data
            // to it directly.
            newsPager.adapter = sliderAdapter
            newsPager.apply {
                clipToPadding = false
                clipChildren = false
                // Two pages are kept laid out on each side of the current one, so the page
                // transformer already has neighbouring cards to scale and fade.
                offscreenPageLimit = 2

                // These are pixel values. Together with clipToPadding = false, the negative left
                // padding shifts the cards left, and the 40 px right padding lets the next card
                // show at the edge.
                setPadding(-30, 0, 40, 0)
                // Scale + fade effect for side items
                setPageTransformer(ScaleFadePageTransformer())
            }

            // slider spacing between cards
            val itemSpacing = resources.getDimensionPixelOffset(R.dimen.slider_item_spacing)
            // ViewPager2 passes the decoration to its inner RecyclerView, so the spacing applies
            // between pages.
            newsPager.addItemDecoration(SpacingItemDecoration(itemSpacing))

            // Runs in the view's scope, so it is cancelled together with the view.
            viewLifecycleOwner.lifecycleScope.launch { HomeLifecycleCollector(this@HomeFragment).run() }
            viewLifecycleOwner.lifecycleScope.launch {
                // Only the slider's visibility follows newsState; the news list above follows
                // homeFeedFlow instead.
                val loadStates = mainViewModel.newsState
                loadStates.collectLatest { result ->
                    when {
                        // The shimmer ends when the view model reports success.
                        result is SuccessState<*> -> {
                            sliderShimmer.stopShimmer(); sliderShimmer.isGone =
                                true; newsPager.isVisible = true
                        }

                        // An error or an empty list from the view model hides the slider whatever
                        // the adapter's load state is.
                        result is ErrorState || result is EmptyState -> {
                            sliderShimmer.stopShimmer(); sliderShimmer.isGone =
                                true; newsPager.isGone = true
                        }

                        else -> {
                            // Any state that is neither success, error nor empty, such as loading,
                            // shows the shimmer and hides the pager.
                            sliderShimmer.startShimmer(); sliderShimmer.isVisible =
                                true; newsPager.isGone = true
                        }
                    }
                }
            }


            // ---- Init: category list setup (RecyclerView with GridLayoutManager) -----------------
            categoryAdapter = CategoryAdapter(
                onCategoryClick = { category ->
                    CategoryDialogFragment.newInstance(category.id, category.name)
                        .show(parentFragmentManager, "CategoryDialog")
                }, maxItems = 6
            )

            // Three columns, so six categories fill two rows.
            rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
            rvCategories.adapter = categoryAdapter

            // ---- Data flow: observe categories from ViewModel -------------------------------------

            viewLifecycleOwner.lifecycleScope.launch {
                // Success shows the list, error or empty hides both the list and the shimmer so the
                // section collapses, and loading shows the shimmer.
                mainViewModel.categoryState.collectLatest { result ->
                    when (result) {
                        is SuccessState -> {
                            // A successful category result replaces the adapter's list before the
                            // grid is made visible.
                            categoryAdapter.submitList(result.data)

                            rvCategories.isVisible = true

                            binding.categoryShimmer.stopShimmer();
                            binding.categoryShimmer.isGone = true

                        }

                        is ErrorState, EmptyState -> {
                            // EmptyState is matched by equality rather than with is, because this
                            // branch lists it without the is keyword.
                            binding.rvCategories.isGone = true
                            binding.categoryShimmer.apply {
                                stopShimmer(); isGone = true
                            }
                        }

                        else -> {
                            // Show shimmer while loading
                            binding.rvCategories.isGone = true
                            binding.categoryShimmer.apply {
                                isVisible = true; startShimmer()
                            }
                        }
                    }
                }
            }
        }

        // The adapter gets the view's coroutine scope, so any work it starts there ends with the
        // view. A tap passes the chosen story id to StoryActivity.
        val storyAdapter = StoryAdapter(viewLifecycleOwner.lifecycleScope) { selectedStoryId ->
            val intent = Intent(requireContext(), StoryActivity::class.java).apply {
                putExtra("ARG_STORY_ID", selectedStoryId)
            }
            startActivity(intent)
        }
        binding.rvStories.adapter = storyAdapter
        binding.rvStories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The list's own size does not depend on its contents, so adapter updates do not trigger a
        // layout pass on its parent.
        binding.rvStories.setHasFixedSize(true)

        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.storyState.collectLatest { storyResult ->
                when {
                    storyResult is SuccessState<*> -> {
                        binding.run {
                            // A payload that is not a List becomes an empty list, which hides the
                            // section below the same way an empty result does.
                            val stories = storyResult.data as? List<StoryDto>
                                ?: emptyList()
                            storyAdapter.submitList(stories)

                            // A successful but empty result hides both the shimmer and the list,
                            // so the section takes no space.
                            if (stories.isEmpty()) {
                                storyShimmer.isGone = true
                                rvStories.isGone = true
                            } else {
                                storyShimmer.apply {
                                    isGone =
                                        true; stopShimmer()
                                }; rvStories.isVisible = true
                            }
                        }
                    }

                    // Errors and empty results collapse the section the same way an empty success
                    // does.
                    storyResult is ErrorState || storyResult is EmptyState -> {
                        binding.run {
                            storyShimmer.stopShimmer()
                            rvStories.isGone = true
                            storyShimmer.isGone = true
                        }
                    }

                    else -> {
                        binding.run {
                            rvStories.isGone = true
                            storyShimmer.apply {
                                isVisible = true
                                startShimmer()
                            }
                        }
                    }
                }
            }
        }

        // A vote is handed to the view model. Its outcome arrives through pollVoteResult, which is
        // observed further down.
        pollsAdapter = PollAdapter { poll, option ->
            mainViewModel.submitPollVote(poll, option)
        }

        binding.rvPolls.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPolls.adapter = pollsAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.pollState.collectLatest { pollResult ->
                when (pollResult) {

                    is SuccessState<*> -> {
                        val data = pollResult.data
                        if (data is List<*>) {
                            // Elements that are not PollDto are dropped, and a mutable copy is
                            // given to the adapter.
                            val polls = data.filterIsInstance<PollDto>()
                            pollsAdapter.submitList(polls.toMutableList())

                            // Both branches stop and hide the shimmer; they differ only in whether
                            // the list is shown.
                            if (polls.isEmpty()) {
                                binding.pollsShimmer.stopShimmer()
                                binding.pollsShimmer.visibility = View.GONE
                                binding.rvPolls.visibility = View.GONE
                            } else {
                                binding.pollsShimmer.stopShimmer()
                                binding.pollsShimmer.visibility = View.GONE
                                binding.rvPolls.visibility = View.VISIBLE
                            }
                        } else {
                            // A payload that is not a List is treated like an error, and the
                            // section is hidden.
                            binding.rvPolls.visibility = View.GONE
                            binding.pollsShimmer.stopShimmer()
                            binding.pollsShimmer.visibility = View.GONE
                        }
                    }

                    is ErrorState, EmptyState -> {
                        binding.rvPolls.visibility = View.GONE
                        binding.pollsShimmer.stopShimmer()
                        binding.pollsShimmer.visibility = View.GONE
                    }

                    else -> {
                        binding.rvPolls.visibility = View.GONE
                        binding.pollsShimmer.visibility = View.VISIBLE
                        binding.pollsShimmer.startShimmer()
                    }
                }
            }
        }

        // Reload the polls once a vote went through
        mainViewModel.pollVoteResult.observe(viewLifecycleOwner) { result ->
            if (result is SuccessState) {
                // Records the vote under a key built from the poll's id, for example
                // "poll_voted_42". fetchPolls then reloads whatever pollState currently holds.
                requireContext().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
                    .edit { putBoolean("poll_voted_${result.data.id}", true) }
                mainViewModel.fetchPolls()
            }
        }

        // Initial load: after a change of language every section again, but not the ads, which
        // are the same in every language (MainActivity loads them at start)
        refresh(force = languageChanged, ads = false)

        binding.apply {
            // Back button in toolbar
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            tvSeeAll1.setOnClickListener {
                // The type is passed as the string "1", not as an integer.
                findNavController().navigate(R.id.action_home_to_feed, args = bundleOf("argType" to 1.toString()))
            }

            tvSeeAll2.setOnClickListener {
                val intent = Intent(requireContext(), ArticleActivity::class.java).apply {
                    putExtra("ARG_ARTICLE_ID", 1)
                }
                startActivity(intent)
            }

            tvSeeAll3.setOnClickListener {
                val intent = Intent(requireContext(), VideoActivity::class.java).apply {
                    putExtra("ARG_VIDEO_ID", 1)
                }
                startActivity(intent)
            }

            // An empty listener still makes the header clickable, so taps on it are consumed and
            // do not reach the views behind it.
            mainHeader.setOnClickListener {
            }
            // The toolbar's bell opens the notifications (listener 0) and its Settings the settings
            // (3); the categories and news sections open their own screens (1: categories, 2: feed),
            // the categories one by a touch on its title.
            listOf(iconNotification to 0, sectionCategories to 1, sectionNews to 2, openSettings to 3).forEach { (view, destination) ->
                view.setOnClickListener(NavigationClickListener(this@HomeFragment, destination))
            }
            // Started in the view's scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { HomeBannerLauncher(this@HomeFragment).launch() }

        }
    }

    // ============================
    //  UTILITY FUNCTIONS
    // ============================
    fun refresh(force: Boolean, ads: Boolean = force) {
        if (force || mainViewModel.pollState.value !is SuccessState<*>) mainViewModel.fetchPolls()
        if (force || mainViewModel.newsState.value !is SuccessState<*>) mainViewModel.loadHomeFeed()
        if (force || mainViewModel.storyState.value !is SuccessState<*>) mainViewModel.fetchStories()
        // Uses the fragment's scope, not the view's, so these loads continue even if the view is
        // destroyed in the meantime.
        if (force) lifecycleScope.launch { mainViewModel.loadCategories(); mainViewModel.loadHomeList() }
        // The app's own ads (the banner) load once, and again on every pull.
        adsViewModelLazy.value.loadFirstAds(ads)
        // The spinner stops as soon as the requests are issued; it does not wait for any of them
        // to finish.
        binding.swipeRefresh.isRefreshing = false
    }
}
