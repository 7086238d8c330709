/*
 * Drives MainActivity's home screen against the news server that AppJobs starts. It covers the
 * featured slider, header links, category dialog, polls, news rows, the banner ad's counts, a
 * language change, refresh, collapsing sections, dialog recreation and image rebinding. Most tests
 * call home() before anything else. home() starts the activity and stores it in the activity
 * field, which arguments(), currentHome(), slider() and back() read. HomeEmptyLanguageTest
 * replaces AppJobs' startServer with one serving a copy of the data that has an extra language 3
 * with nothing attached. Server-side counts such as likes, votes, impressions and clicks last as
 * long as one class's server, so tests read a value first or rely on the starting data.
 */
package com.ralnevo.Shortsnews.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.click.InfoDialogFragment
import app.feed2.FeedAdapter
import app.feed2.HomeNewsAdapter
import app.feed2.HomeNewsViewHolder
import app.feed2.PollViewHolder
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.ui.activity.ArticleActivity
import com.ralnevo.Shortsnews.ui.activity.NewsFeedActivity
import com.ralnevo.Shortsnews.ui.activity.StoryActivity
import com.ralnevo.Shortsnews.ui.activity.VideoActivity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment
import com.ralnevo.Shortsnews.ui.fragment.StoriesFragment
import com.google.gson.JsonParser
import homebinding.HomeFragmentBinding
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The home screen's jobs, driven through MainActivity against the stand-in server. */
class HomeJobsTest : AppJobs() {
    @Before
    fun setUp() {
        // commit stores the English language, id 1, synchronously, before any test starts the
        // activity.
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
    }

    /**
     * Set by home(), or read by helpers only after home() has run; reading it earlier throws.
     */
    private lateinit var activity: MainActivity

    private fun home(): HomeFragment {
        activity = start()
        return currentFragment(activity) as HomeFragment
    }

    /**
     * Arguments of the current back-stack entry. The !! fails if the destination was reached
     * without a bundle.
     */
    private fun arguments() = activity.navController.currentBackStackEntry!!.arguments!!

    /**
     * The pager's first child is taken as the RecyclerView holding the slider cards, so cards can
     * be found by adapter position.
     */
    private fun slider() = currentHome().binding.newsPager.getChildAt(0) as RecyclerView

    /**
     * The fragment is read again on each call because navigating away and back can show a
     * different HomeFragment or binding.
     */
    private fun currentHome() = currentFragment(activity) as HomeFragment

    /**
     * popBackStack followed by an idle lets the previous destination's fragment come back before
     * the next lookup.
     */
    private fun back() {
        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
    }

    private fun feedIds(feed: FeedFragment) = feed.feedAdapter.snapshot().items.filterIsInstance<NewsEntity>().map { it.id }

    @Test
    fun aSliderCardOpensTheFeaturedFeedAtItsStory() {
        val home = home()
        // The stand-in's featured news of language 1: ids 3 and 1, newest first; the second card first.
        for (position in listOf(1, 0)) {
            waitFor { home.sliderAdapter.itemCount == 2 && slider().findViewHolderForAdapterPosition(position) != null }
            // false jumps without a smooth scroll, so no animation has to finish before the tap.
            home.binding.newsPager.setCurrentItem(position, false)
            ShadowLooper.idleMainLooper()
            // The card is captured before the tap, because the tap leaves home.
            val card = home.sliderAdapter.currentList[position]
            tap(slider().findViewHolderForAdapterPosition(position)!!.itemView)
            waitFor { currentFragment(activity) is FeedFragment }
            val feed = currentFragment(activity) as FeedFragment
            val manager = feed.binding!!.rvFeed.layoutManager as LinearLayoutManager
            // Both featured stories must be loaded, and the first visible row must be the card's
            // index.
            waitFor { feedIds(feed) == listOf(3, 1) && manager.findFirstVisibleItemPosition() == position }
            assertEquals(card.id, feedIds(feed)[position])
            // Returns home for the next pass of the loop.
            back()
        }
    }

    @Test
    fun theBellTheCategoriesTitleSeeAllAndSettingsOpenTheirScreensByATouch() {
        home()
        waitFor { currentHome().binding.rvCategories.isShown }
        // Selectors are applied to the current binding each time, since home's views are rebuilt
        // after every return.
        val views = listOf<(HomeFragmentBinding) -> View>({ it.iconNotification }, { it.sectionCategories.getChildAt(0) }, { it.tvSeeAll1 }, { it.openSettings })
        // These texts and descriptions are what a screen reader announces for each control.
        val said = currentHome().binding.run { listOf(iconNotification.contentDescription, (sectionCategories.getChildAt(0) as TextView).text, tvSeeAll1.text, openSettings.text) }
        assertEquals(listOf("Notifications", "Categories", "See all", "Settings"), said.map { it.toString() })
        val opened = views.map { view ->
            waitFor { currentFragment(activity) is HomeFragment && view(currentHome().binding).isShown }
            // Scrolled into the screen, as a finger would scroll home.
            view(currentHome().binding).run { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
            ShadowLooper.idleMainLooper()
            tap(view(currentHome().binding))
            // also records the destination id before back() pops it, so each entry is where that
            // tap led.
            activity.navController.currentDestination!!.id.also { back() }
        }
        // The destinations appear in the same order as the views: bell, categories title, see all,
        // then settings.
        assertEquals(listOf(R.id.headlineNews, R.id.categories, R.id.news, R.id.settings), opened)
    }

    @Test
    fun aCategoryOpensItsDialogWhichLeadsToItsFeed() {
        val home = home()
        val list = home.binding.rvCategories
        // Three categories are expected; index 1 is the one whose dialog is titled Sports.
        waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog fragment is registered under the tag "CategoryDialog" in home's parent
        // fragment manager.
        val dialog = (home.parentFragmentManager.findFragmentByTag("CategoryDialog") as DialogFragment).dialog as AlertDialog
        assertEquals("Sports", shadowOf(dialog).title)
        // The positive button leads to the feed, passing the category's id as categoryId.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.news, activity.navController.currentDestination?.id)
        assertEquals(2, arguments().getInt("categoryId"))
    }

    @Test
    fun aVoteCountsAtTheServerAndShowsThePollsResults() {
        val home = home()
        val list = home.binding.rvPolls
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // The holder is looked up again on each call, since rebinding after the vote can move or
        // replace it. The nullable cast lets the wait tolerate a missing holder.
        val holder = { list.findViewHolderForAdapterPosition(0) as PollViewHolder? }
        val poll = home.pollsAdapter.currentList[0]
        // Results stay hidden until this device has voted.
        assertEquals(android.view.View.GONE, holder()!!.binding.resultsLayout.visibility)
        holder()!!.binding.yesButton.performClick()
        // The stand-in's poll 1 has 12 yes and 4 no: one more yes is 13 of 17, 76%.
        waitFor { holder()?.binding?.resultsLayout?.visibility == android.view.View.VISIBLE }
        assertEquals(1, poll.id)
        assertEquals("Yes - 76% (13)", holder()!!.binding.yesText.text.toString())
        // The preference key carries the poll id, here 1, and marks the poll as voted on this
        // device.
        assertTrue(prefs.getBoolean("poll_voted_1", false))
    }

    @Test
    fun aTapOnANewsRowShowsThatStorysPageUnderItsTitle() {
        val home = home()
        val list = home.binding.rvNews
        waitFor { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(1) != null }
        // Each of the first two rows is tapped in turn. The title and URL of the page it opens are
        // collected.
        val shown = listOf(0, 1).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            // The user scrolls home until the row is on the screen.
            row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
            ShadowLooper.idleMainLooper()
            tap(row)
            // Robolectric records the started intent without starting the activity, so the page is
            // launched from that intent here.
            val page = launch(NewsFeedActivity::class.java, shadowOf(activity).nextStartedActivity).get()
            // The page's content view is expected to hold a WebView as its first child.
            val web = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
            listOf(page.supportActionBar!!.title, shadowOf(web).lastLoadedUrl)
        }
        val news = (list.adapter as app.feed2.HomeNewsAdapter).currentList
        // The shown pairs must equal the first two adapter items' title and URL, in order.
        assertEquals(news.take(2).map { listOf(it.title, it.url) }, shown)
    }

    @Test
    fun theHeaderLinksOpenWhatTheyName() {
        val home = home()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        home.binding.tvSeeAll2.performClick()
        // Each header link starts its activity with id 1, which the extras check.
        assertEquals(listOf(ArticleActivity::class.java.name, 1), app.nextStartedActivity.run { listOf(component!!.className, getIntExtra("ARG_ARTICLE_ID", -1)) })
        home.binding.tvSeeAll3.performClick()
        assertEquals(listOf(VideoActivity::class.java.name, 1), app.nextStartedActivity.run { listOf(component!!.className, getIntExtra("ARG_VIDEO_ID", -1)) })
        home.binding.tvSeeAll1.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.news, activity.navController.currentDestination?.id)
    }

    /**
     * Reads the server's ad list and picks the ad with this id; single throws if none or several
     * match.
     */
    private fun serverAd(id: Int) = call("GET", "ads")["data"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == id }

    @Test
    fun theBannerShowsAnAdOfTheAppAndCountsItsImpressionAndClick() {
        // The stand-in's one banner is ad 2, which dials a number; its counts live as long as the server.
        val before = serverAd(2)
        val home = home()
        // The banner becomes visible once its ad has loaded.
        waitFor { home.binding.adContainer.visibility == android.view.View.VISIBLE }
        // One start counts one, though home asks for the ads while MainActivity's load still runs.
        waitFor { serverAd(2)["impressions"].asInt > before["impressions"].asInt }
        // About half a second of further idling gives a duplicate impression call time to reach
        // the server before the count is checked as exactly one more.
        repeat(25) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(before["impressions"].asInt + 1, serverAd(2)["impressions"].asInt)
        home.binding.adImage.performClick()
        // A click on ad 2 starts a dial intent and sends one click to the server.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        waitFor { serverAd(2)["clicks"].asInt == before["clicks"].asInt + 1 }
    }

    @Test
    fun aLanguagePickedLaterReachesHomeAndTheFeedAndStoriesOpenedFromIt() {
        waitFor { home().categoryAdapter.currentList.size == 3 }
        // Settings → Language → Arabic (the stand-in's language 2) → Continue.
        activity.navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        (currentFragment(activity) as SettingsFragment).binding.btnLanguage.performClick()
        ShadowLooper.idleMainLooper()
        val languages = (currentFragment(activity) as LanguageFragment).binding
        waitFor { languages.rvLanguages.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the second language listed, which the stand-alone comment above names as
        // language 2.
        languages.rvLanguages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        languages.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        // Language 2 has category 4, featured story 9 and no other, story 3 and poll 3.
        val home = currentHome()
        val b = home.binding
        // The five adapters hold different item types, so each item's id field is read
        // reflectively.
        val sections = { listOf(home.categoryAdapter, home.sliderAdapter, b.rvNews.adapter, b.rvStories.adapter, home.pollsAdapter).map { adapter -> (adapter as ListAdapter<*, *>).currentList.map { ReflectionHelpers.getField<Int>(it, "id") } } }
        // The slider and the news list both show only story 9, the one featured story of language
        // 2.
        waitFor { sections() == listOf(listOf(4), listOf(9), listOf(9), listOf(3), listOf(3)) }
        b.rvStories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The story screen is launched from the intent the row started, as Robolectric only
        // records that intent.
        val stories = launch(StoryActivity::class.java, shadowOf(app).nextStartedActivity).get()
        val storyList = stories.supportFragmentManager.fragments.single { it is StoriesFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { storyList.adapter?.itemCount == 1 && storyList.findViewHolderForAdapterPosition(0) != null }
        // Story 3's title is in Arabic, which shows that the stories screen also loaded for
        // language 2.
        assertEquals("World news in Arabic", (storyList.findViewHolderForAdapterPosition(0) as FeedAdapter.StoryHolder).binding.titleText.text.toString())
        b.tvSeeAll1.performClick()
        ShadowLooper.idleMainLooper()
        val feed = currentFragment(activity) as FeedFragment
        // The see-all feed opened after the change holds only language 2's story 9.
        waitFor { feedIds(feed) == listOf(9) }
    }

    @Test
    fun pullToRefreshLoadsEverySectionAgain() {
        val home = home()
        val b = home.binding
        // The five section adapters are cast to ListAdapter so that their current lists can be
        // compared.
        val lists = listOf(b.newsPager.adapter, b.rvCategories.adapter, b.rvStories.adapter, b.rvPolls.adapter, b.rvNews.adapter)
            .map { it as androidx.recyclerview.widget.ListAdapter<*, *> }
        waitFor { lists.all { it.currentList.isNotEmpty() } }
        val before = lists.map { it.currentList }
        // News 1 (in the slider and the list) gets a like at the server.
        call("POST", "news/1/upvote", "{\"deviceId\":\"refresh-test\"}")
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(b.swipeRefresh, "mListener").onRefresh()
        // Identity (!==) is compared, so every section must submit a new list object, even
        // sections whose content is unchanged.
        waitFor { lists.zip(before).all { (adapter, old) -> adapter.currentList !== old } }
        assertTrue(!b.swipeRefresh.isRefreshing)
    }

    @Test
    fun sectionsTheServerRefusesCollapse() {
        // The stand-in knows no language 99 and refuses every call keyed by it.
        prefs.edit().putInt("language_id", 99).commit()
        // The id 99 is stored before home() starts the activity, so every section's first load
        // already uses it.
        val b = home().binding
        val gone = { v: android.view.View -> v.visibility == android.view.View.GONE }
        waitFor {
            // Each list and its shimmer placeholder must both be GONE, so nothing is left loading
            // or empty on screen.
            listOf(b.newsPager, b.sliderShimmer, b.rvCategories, b.categoryShimmer, b.rvStories, b.storyShimmer, b.rvPolls, b.pollsShimmer).all(gone)
        }
    }

    @Test
    fun anInfoDialogOverHomeKeepsItsTextWhenTheActivityIsRecreated() {
        val controller = launch(MainActivity::class.java)
        // The dialog is shown in the activity's fragment manager under the tag "InfoDialog", which
        // is later used to find it.
        InfoDialogFragment("Storm warning", "Stay indoors tonight", null, null).show(controller.get().supportFragmentManager, "InfoDialog")
        ShadowLooper.idleMainLooper()
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // fragment under its tag.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag("InfoDialog") as InfoDialogFragment).requireDialog()
        // The title must survive the recreation, not only the dialog itself.
        assertEquals("Storm warning", dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun aNewsRowReboundToAStoryWithoutAnImageNoLongerShowsThePreviousPicture() = withPictures {
        val list = home().binding.rvNews
        val adapter = list.adapter as HomeNewsAdapter
        waitFor { adapter.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        val holder = list.findViewHolderForAdapterPosition(0) as HomeNewsViewHolder
        // Each try moves the device clock 250 ms, so Picasso's batch delay passes and the 4×4
        // bitmap reaches the view.
        waitFor(Duration.ofMillis(250)) { holder.binding.image.drawable is BitmapDrawable }
        // The same row recycled for a story whose image name is empty, before home submits its list again.
        var shown: Drawable? = null
        // The callback runs once the list is committed. Binding position 0 into the same holder
        // stands in for a recycled row.
        adapter.submitList(listOf(adapter.currentList[0].copy(image = ""))) {
            adapter.onBindViewHolder(holder, 0)
            // The drawable is captured right after the bind, before home can submit its own list
            // again.
            shown = holder.binding.image.drawable
        }
        waitFor { shown != null }
        // The drawable is non-null but no longer the loaded bitmap, so the previous picture was
        // cleared.
        assertTrue(shown !is BitmapDrawable)
    }
}

/** Home against the stand-in's data with a language 3 that has nothing. */
class HomeEmptyLanguageTest : AppJobs() {
    companion object {
        /**
         * Declared in this class's companion, so it hides AppJobs' startServer and serves the
         * edited data for this class only.
         */
        @JvmStatic @BeforeClass fun startServer() {
            val data = JsonParser.parseString(File("stubs/server/news-data.json").readText()).asJsonObject
            val languages = data.getAsJsonArray("languages")
            // A deep copy of the first language gets id 3, code fr and name French. No category,
            // story or poll refers to language 3.
            languages.add(languages[0].deepCopy().asJsonObject.apply { addProperty("id", 3); addProperty("code", "fr"); addProperty("name", "French") })
            // The edited data goes to a temp file, deleted when the JVM exits, and serve starts
            // the server on it.
            serve(File.createTempFile("news-data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        }
    }

    @Test
    fun sectionsTheServerHasNothingForCollapse() {
        // The language is stored before start(), so home loads language 3 from its first request.
        prefs.edit().putString("language_code", "fr").putInt("language_id", 3).commit()
        val b = (currentFragment(start()) as HomeFragment).binding
        val gone = { v: android.view.View -> v.visibility == android.view.View.GONE }
        waitFor {
            // With no data, each list and its shimmer must end up GONE.
            listOf(b.newsPager, b.sliderShimmer, b.rvCategories, b.categoryShimmer, b.rvStories, b.storyShimmer, b.rvPolls, b.pollsShimmer).all(gone)
        }
    }
}
