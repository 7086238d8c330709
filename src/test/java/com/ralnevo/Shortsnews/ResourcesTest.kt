/*
 * Checks under Robolectric, with the app theme, that the resources the code refers to still match
 * the built R class. Parts of the code address resources by raw number. The first test pins each R
 * id to the number the code holds. The second inflates each layout by the number its code uses and
 * checks that the matching view binding accepts it. The third inflates the navigation graph and
 * checks its destinations, action targets and the feed's default arguments. If aapt's numbering
 * shifts, these tests fail before any screen does.
 */
package com.ralnevo.Shortsnews

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.Yd
import com.google.android.gms.internal.ads.lf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * Wrapping the application in Theme_ShortsNews lets theme attributes resolve and lets Material
     * views inflate with that theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ShortsNews)

    /** Every resource number the code holds against the R that aapt built. */
    @Test
    fun pinnedIdsKeepTheNumbersTheCodeHolds() {
        // Each pair puts the R field as built on the left and the number the code holds on the
        // right.
        val pinned = listOf(
            R.attr.colorControlActivated to 0x7f030102, R.attr.colorOnSurface to 0x7f030115,
            R.attr.colorSurface to 0x7f03012c, R.attr.motionDurationMedium2 to 0x7f03036f,
            R.attr.motionDurationShort2 to 0x7f030373, R.attr.motionDurationShort3 to 0x7f030374,
            R.attr.motionEasingStandardDecelerateInterpolator to 0x7f030380,
            R.dimen.m3_back_progress_bottom_container_max_scale_x_distance to 0x7f0603bf,
            R.dimen.m3_back_progress_bottom_container_max_scale_y_distance to 0x7f0603c0,
            R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow to 0x7f0603c3,
            R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink to 0x7f0603c4,
            R.dimen.m3_back_progress_side_container_max_scale_y_distance to 0x7f0603c5,
            R.drawable.app_banner to 0x7f070088, R.id.action_bookmarks_to_feed to 0x7f09003c,
            R.id.action_category_to_feed to 0x7f09003d, R.id.action_home_to_category to 0x7f090042,
            R.id.action_home_to_feed to 0x7f090043, R.id.action_home_to_notification to 0x7f090044,
            R.id.action_home_to_settings to 0x7f090045, R.id.action_notification_to_feed to 0x7f09004f,
            R.id.appBar to 0x7f090072, R.id.bookmarkAnimation to 0x7f09009b, R.id.bookmarkFab to 0x7f0900ac,
            R.id.btnAbout to 0x7f0900ad, R.id.btnClear to 0x7f0900ae, R.id.btnContinue to 0x7f0900b1,
            R.id.btnLanguage to 0x7f0900b2, R.id.btnMore to 0x7f0900b4, R.id.btnNext to 0x7f0900b5,
            R.id.btnNo to 0x7f0900b6, R.id.btnPages to 0x7f0900b7, R.id.btnPrivacy to 0x7f0900b9,
            R.id.btnPush to 0x7f0900ba, R.id.btnRate to 0x7f0900bb, R.id.btnReview to 0x7f0900bc,
            R.id.btnSave to 0x7f0900bd, R.id.btnShare to 0x7f0900be, R.id.btnShareApp to 0x7f0900bf,
            R.id.btnSpeak to 0x7f0900c1, R.id.btnTheme to 0x7f0900c2, R.id.btnYes to 0x7f0900c3,
            R.id.cardImage to 0x7f0900cb, R.id.categoryShimmer to 0x7f0900cf, R.id.contentLayout to 0x7f0900f2,
            R.id.emptyAnimation to 0x7f090122, R.id.footerLayout to 0x7f090123, R.id.headerTitle to 0x7f090129,
            R.id.headerView to 0x7f09012a, R.id.headlineLayout to 0x7f09013d, R.id.homeScreenFragment to 0x7f090159,
            R.id.iconContainer to 0x7f09015f, R.id.iconGlobe to 0x7f090166, R.id.iconLogo to 0x7f090168,
            R.id.iconLogoSmall to 0x7f090169, R.id.iconMode to 0x7f09016c, R.id.iconNotification to 0x7f09016d,
            R.id.iconNotificationSetting to 0x7f09016e, R.id.iconPhoto to 0x7f09016f, R.id.iconPrivacy to 0x7f090170,
            R.id.iconRate to 0x7f090172, R.id.iconRightArrow to 0x7f090173, R.id.image to 0x7f090174,
            R.id.imageView to 0x7f090175, R.id.imgLanguage to 0x7f090176, R.id.ivAbout to 0x7f090177,
            R.id.ivFeedback to 0x7f090178, R.id.ivLanguage to 0x7f090179, R.id.ivShare to 0x7f09017b,
            R.id.ivTerms to 0x7f09017e, R.id.languageSelectionFragment to 0x7f09018f,
            R.id.latestNewsShimmer to 0x7f090190, R.id.layoutCard to 0x7f090192,
            R.id.lottieVideoLoader to 0x7f09019e, R.id.lytOptions to 0x7f0901a2, R.id.lytResults to 0x7f0901a3,
            R.id.mainHeader to 0x7f0901e7, R.id.newsPager to 0x7f0901fb, R.id.notyAnimation to 0x7f090206,
            R.id.pollsShimmer to 0x7f09022c, R.id.progressBar to 0x7f090231, R.id.rightActions to 0x7f090247,
            R.id.rvBookmarks to 0x7f09024b, R.id.rvCategories to 0x7f09024c, R.id.rvFeed to 0x7f09024d,
            R.id.rvLanguages to 0x7f09024e, R.id.rvNews to 0x7f09024f, R.id.rvNotification to 0x7f090250,
            R.id.rvPages to 0x7f090251, R.id.rvPolls to 0x7f090252, R.id.rvStories to 0x7f090253,
            R.id.scrollToTop to 0x7f09025c, R.id.sectionCategories to 0x7f090269, R.id.sectionNews to 0x7f09026a,
            R.id.sectionPolls to 0x7f09026b, R.id.sectionSlider to 0x7f09026c, R.id.sectionStories to 0x7f09026d,
            R.id.selectedIcon to 0x7f090270, R.id.shimmerFeedLayout to 0x7f090275, R.id.sliderShimmer to 0x7f090282,
            R.id.storyShimmer to 0x7f0902a4, R.id.swipeRefresh to 0x7f0902aa, R.id.switchNotification to 0x7f0902ab,
            R.id.switchTheme to 0x7f0902ac, R.id.textContainer to 0x7f0902bf, R.id.titleText to 0x7f0902c8,
            R.id.toolbar to 0x7f0902d7, R.id.adContainer to 0x7f0902d9, R.id.tvAppVersion to 0x7f0902eb,
            R.id.tvCategory to 0x7f0902ec, R.id.tvContent to 0x7f0902ed, R.id.tvLanguage to 0x7f0902ee,
            R.id.tvNoPercent to 0x7f0902f0, R.id.tvPageTitle to 0x7f0902f1, R.id.tvQuestion to 0x7f0902f2,
            R.id.tvSeeAll1 to 0x7f0902f4, R.id.tvSeeAll2 to 0x7f0902f5, R.id.tvSeeAll3 to 0x7f0902f6,
            R.id.tvSelectLanguage to 0x7f0902f7, R.id.tvSource to 0x7f0902f9, R.id.tvTime to 0x7f0902fa,
            R.id.tvTitle to 0x7f0902fb, R.id.tvYesPercent to 0x7f0902fc, R.id.viewNoBar to 0x7f090304,
            R.id.viewYesBar to 0x7f090305, R.id.waitingAnimation to 0x7f090314, R.layout.fragment_home to 0x7f0c003e,
            R.layout.fragment_language to 0x7f0c003f, R.layout.fragment_notification to 0x7f0c0040,
            R.layout.fragment_page_detail to 0x7f0c0041, R.layout.fragment_pages to 0x7f0c0042,
            R.layout.fragment_settings to 0x7f0c0043, R.layout.fragment_splash to 0x7f0c0044,
            R.layout.item_bookmark to 0x7f0c0049, R.layout.item_category to 0x7f0c004b,
            R.layout.item_feed to 0x7f0c004d, R.layout.item_language to 0x7f0c0051, R.layout.item_news to 0x7f0c0052,
            R.layout.item_notification to 0x7f0c0053, R.layout.item_page to 0x7f0c0054,
            R.layout.item_poll to 0x7f0c0055, R.layout.item_slider to 0x7f0c0056, R.string.app_name to 0x7f13001f,
            R.string.app_version to 0x7f130020, R.string.share_news_text to 0x7f130178
        )
        for ((actual, expected) in pinned) {
            // The message is the name of the resource at the expected number, so a failure shows
            // what sits there now. getResourceName also throws if nothing exists at that number.
            assertEquals(context.resources.getResourceName(expected), expected, actual)
        }
        // The app theme resolves the Material attrs the back animation reads by number (motionDurationMedium2).
        val duration = TypedValue()
        // With resolveRefs true, resolveAttribute follows references down to the final value, so
        // data holds the integer itself.
        assertTrue(context.theme.resolveAttribute(2130903919, duration, true))
        assertEquals(300, duration.data)
    }

    /** Each fragment's and row's layout, inflated as its code inflates it, binds every view its binding looks up. */
    @Test
    fun layoutsInflateIntoTheirBindings() {
        val inflater = LayoutInflater.from(context)
        // Each layout is inflated with this parent and attachToRoot false, so it gets FrameLayout
        // params without being added to it.
        val parent = FrameLayout(context)
        // Each pair is a layout, mostly given by the raw number its code uses, and the bind
        // function its code applies to it. A bind looks up its child views by id and throws if a
        // required one is missing.
        val pairs = listOf<Pair<Int, (View) -> ViewBinding>>(
            // fragments
            2131492926 to homebinding.HomeFragmentBinding::bind,
            2131492927 to languagebinding.LanguageFragmentBinding::bind,
            2131492928 to app.databinding.FragmentNotificationBinding::bind,
            2131492929 to lf::bind,
            2131492930 to app.databinding.FragmentPagesBinding::bind,
            2131492931 to app.databinding.FragmentSettingsBinding::bind,
            R.layout.fragment_news to bindings.FeedBinding::bind,
            R.layout.fragment_bookmarks to databinding.FragmentBookmarksBinding::bind,
            R.layout.fragment_categories to databinding.CategoryItemBinding::bind,
            R.layout.fragment_stories to databinding.FragmentStoriesBinding::bind,
            // rows
            2131492937 to Yd::bind,
            2131492939 to bindings.CategoryItemBinding::bind,
            2131492941 to layouts.NewsItemBinding::bind,
            2131492945 to lf::bind,
            2131492946 to app.binding.ItemNewsBinding::bind,
            2131492947 to app.viewbinding.NotificationItemBinding::bind,
            2131492948 to app.compose.CustomAdBinding::bind,
            2131492949 to databinding.PollItemBinding::bind,
            2131492950 to databinding.CategoryItemBinding::bind,
            R.layout.item_custom_ad to app.compose.CustomAdBinding::bind,
            R.layout.item_native_ad to adlayouts.NativeAdBinding::bind,
        )
        for ((layout, bind) in pairs) {
            val view = inflater.inflate(layout, parent, false)
            // The binding's root must be the very view that was inflated, which shows bind took
            // this layout's root.
            assertSame(context.resources.getResourceName(layout), view, bind(view).root)
        }
        // MainActivity's own layout, inflated as it inflates it (its nav host needs an activity).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_ShortsNews)
        // The main layout is inflated with no parent, then set as the content view so its fragment
        // container is attached to the window.
        val main = Yd.bind(activity.layoutInflater.inflate(R.layout.activity_main, null, false))
        activity.setContentView(main.root)
        // The splash screen only checks that its logo is there.
        assertNotNull(ViewBindings.findChildViewById<ImageView>(inflater.inflate(2131492932, parent, false), 2131296616))
    }

    /** The graph MainActivity inflates: its destinations, the actions the code navigates by number, the feed's defaults. */
    @Test
    fun navigationGraphHoldsTheDestinationsAndActionsTheCodeUses() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // NavInflater needs a navigator for every node type in the graph and fails otherwise. This
        // one only creates plain destinations, so fragment nodes can be read without a
        // FragmentManager.
        provider.addNavigator(FragmentStandIn())
        val graph = NavInflater(context, provider).inflate(R.navigation.nav_graph)
        // Nodes and actions are looked up by the raw numbers the code navigates with, then
        // compared with named R ids.
        val home = graph.findNode(2131296601)!!
        assertEquals(R.id.homeScreenFragment, home.id)
        assertNotNull(graph.findNode(2131296655))
        val actions = mapOf(
            2131296323 to R.id.news, 2131296322 to R.id.categories,
            2131296324 to R.id.headlineNews, 2131296325 to R.id.settings,
        )
        // Every home action must exist, since the !! fails otherwise, and must lead to its named
        // destination.
        for ((action, target) in actions) assertEquals(target, home.getAction(action)!!.destinationId)
        assertEquals(R.id.news, graph.findNode(R.id.bookmarks)!!.getAction(2131296316)!!.destinationId)
        assertEquals(R.id.news, graph.findNode(R.id.categories)!!.getAction(2131296317)!!.destinationId)
        assertEquals(R.id.news, graph.findNode(R.id.headlineNews)!!.getAction(2131296335)!!.destinationId)
        // action_global_bookmarks is asked of the news node. getAction falls back to the parent
        // graph, where global actions are held.
        assertEquals(R.id.bookmarks, graph.findNode(R.id.news)!!.getAction(R.id.action_global_bookmarks)!!.destinationId)
        // addInDefaultArgs(null) gives only the declared defaults of news, which is what the feed
        // receives when it is opened without arguments.
        val args = graph.findNode(R.id.news)!!.addInDefaultArgs(null)!!
        // These are the same fallbacks that ScreenArgsTest sees when a direction leaves a value
        // out.
        assertEquals(listOf(-1, false, -1, "home"), listOf("categoryId", "isFeatured", "newsId", "from").map { args.get(it) })
    }

    /**
     * The name must be fragment to match the element name the graph uses for its destinations.
     */
    @Navigator.Name("fragment")
    private class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
}
