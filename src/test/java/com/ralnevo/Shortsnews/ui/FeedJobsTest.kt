/*
 * Drives MainActivity's news feed through Robolectric against the news server that AppJobs starts,
 * checking paging and ad slots, opening at a chosen story, refresh, bookmarks, sharing, likes,
 * text size and speech. Each test starts the activity and navigates to the feed destination with a
 * bundle, either categoryId or newsId with from. It then waits on the feed adapter's snapshot or
 * on bound row holders before tapping views. Process-wide state is reset around every test: the
 * language preferences, FileProvider's path cache, the ads config and an uncaught-exception
 * handler. The first throwable that handler collects is rethrown in tearDown, so a crash on the
 * main thread fails the test.
 */
package com.ralnevo.Shortsnews.ui

import android.content.Intent
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdManager
import app.ads.NativeAdFeedItem
import app.feed2.AiModelOptionsDialogFragment
import app.feed2.FeedPageViewHolder
import app.speech.TtsState
import app.state.SuccessState
import com.google.android.material.slider.Slider
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.AppDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import app.feed2.BookmarkViewHolder
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The news feed's jobs, driven through MainActivity against the stand-in server. */
class FeedJobsTest : AppJobs() {
    // An exception that reaches the main thread ends the app on a device; Robolectric only prints it.
    private val thrown = mutableListOf<Throwable>()

    /**
     * JUnit 4 runs the superclass's setUpProviders before this method, so Picasso's provider
     * already exists when the language is stored.
     */
    @Before
    fun setUp() {
        // commit writes synchronously, so both keys are stored before any test starts the
        // activity.
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        // Cleared before as well as after each test, so entries that another test class left
        // behind cannot leak in.
        forgetFileProviderPaths()
        // Robolectric runs main-looper work on the test thread, so an exception escaping an idled
        // task lands in thrown instead of only being printed.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
    }

    // AdManager is process-wide: the next test starts without an ads config.
    @After
    fun tearDown() {
        AdManager.adsConfig = null
        forgetFileProviderPaths()
        Thread.currentThread().uncaughtExceptionHandler = null
        // Only the first collected throwable is rethrown. The handler is removed first, so this
        // throw does not come back into the list.
        thrown.firstOrNull()?.let { throw it }
    }

    // FileProvider keeps the folders of the first app it served, while each test has its own.
    private fun forgetFileProviderPaths() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Idling the main looper lets the navigation commit, so currentFragment returns the new
     * destination. The cast fails if R.id.news resolved to anything other than FeedFragment.
     */
    private fun openFeed(activity: MainActivity, vararg args: Pair<String, Any>): FeedFragment {
        activity.navController.navigate(R.id.news, bundleOf(*args))
        ShadowLooper.idleMainLooper()
        return currentFragment(activity) as FeedFragment
    }

    /** The story's like count at the server. */
    private fun serverLikes(id: Int) = call("GET", "news/$id")["data"].asJsonObject["likes"].asInt

    /**
     * Builds a depth-first, pre-order list of the view and all of its descendants. It finds a
     * RecyclerView on a screen whose binding the test cannot reach.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only NewsEntity items are kept, so ad items drop out. The order is the paging adapter's
     * current snapshot order, which holds only the pages loaded so far.
     */
    private fun newsIds(feed: FeedFragment) = feed.feedAdapter.snapshot().items.filterIsInstance<NewsEntity>().map { it.id }

    /** The row of the story on screen. */
    private fun row(feed: FeedFragment, position: Int): FeedPageViewHolder {
        // binding is non-null only while the feed's view exists, so the row has to be read while
        // the feed is on screen.
        val list = feed.binding!!.rvFeed
        // findViewHolderForAdapterPosition returns null until the scrolled position is laid out,
        // hence the wait. The type check also rejects a non-story holder at that place.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) is FeedPageViewHolder }
        return list.findViewHolderForAdapterPosition(position) as FeedPageViewHolder
    }

    @Test
    fun aCategoryFeedShowsItsStoriesPageByPageWithAnAdSlotAtEveryFifthPlace() {
        val activity = start()
        // Ads on, once the server's config (ads off) has been fetched.
        waitFor { prefs.contains("ads_config") }
        // copy keeps every other field the server sent and only switches status on, so the feed's
        // paging sees ads enabled.
        AdManager.adsConfig = AdManager.adsConfig!!.copy(status = true)
        val feed = openFeed(activity, "categoryId" to 2)
        // Category 2 has five published stories, newest first, three to a page.
        waitFor { newsIds(feed) == listOf(7, 6, 5, 3, 2) }
        val items = feed.feedAdapter.snapshot().items
        // items.toString() is the failure message. With the five stories 7, 6, 5, 3 and 2 and one
        // ad at index 4, the list reads 7, 6, 5, 3, ad, 2, so the fifth place is the ad.
        assertEquals(items.toString(), listOf(4), items.indices.filter { items[it] is NativeAdFeedItem })
    }

    @Test
    fun seeAllOnHomeOpensTheLatestFeedWithoutAdsWhenTheyAreOff() {
        val activity = start()
        val home = currentFragment(activity) as HomeFragment
        // performClick skips touch dispatch; the ads config keeps the server's status, which is
        // off.
        home.binding.tvSeeAll1.performClick()
        ShadowLooper.idleMainLooper()
        val feed = currentFragment(activity) as FeedFragment
        // The latest feed has no category filter, so it carries all seven stories across
        // categories, newest first.
        waitFor { newsIds(feed) == listOf(7, 6, 5, 4, 3, 2, 1) }
        assertTrue(feed.feedAdapter.snapshot().items.none { it is NativeAdFeedItem })
    }

    @Test
    fun aBookmarkOrANotificationOpensTheFeedAtItsStory() {
        val activity = start()
        // An earlier feed stays on the back stack under the bookmarks and the feeds they open.
        openFeed(activity, "categoryId" to 2)
        activity.navController.navigate(R.id.bookmarks)
        ShadowLooper.idleMainLooper()
        // Saved through the database the app's component opened for the bookmarks screen.
        val db = AppDatabase.getInstance(activity)
        runBlocking {
            // bookmarkedAt equals the story id, so story 5 (5) sorts above story 3 (3), and the
            // list reads 5, 3.
            for (id in listOf(3, 5)) db.bookmarkDao().insertBookmark(BookmarkEntity(id, 1, 2, 3, "Story $id", "Content", "Sports", "", "Wire", "https://x/$id", null, "published", false, 0, 0, "2024-01-01 00:00:00", bookmarkedAt = id.toLong()))
            // The notification is keyed news_4 and refers to story 4. The feed opened from it
            // below must show this story.
            db.notificationDao().insertNotification(NotificationEntity("news_4", 1, 3, "Chip news", "Body", "Tech", null, "Wire", "https://x/4", "news", publishAt = "2024-05-02 10:45:00"))
        }
        // The bookmarks screen's list is the first RecyclerView found depth-first in that screen's
        // view.
        val bookmarks = views(currentFragment(activity)!!.requireView()).filterIsInstance<RecyclerView>().first()
        // A count of 2 shows that both inserted rows reached the list through the DAO's observed
        // data.
        waitFor { bookmarks.adapter?.itemCount == 2 && bookmarks.findViewHolderForAdapterPosition(1) != null }
        (bookmarks.findViewHolderForAdapterPosition(1) as BookmarkViewHolder).binding.b.performClick()
        waitFor { currentFragment(activity) is FeedFragment }
        val feed = currentFragment(activity) as FeedFragment
        // Newest bookmark first: the feed opens at the second, story 3.
        waitFor { newsIds(feed) == listOf(5, 3) }
        val manager = feed.binding!!.rvFeed.layoutManager as LinearLayoutManager
        // Position 1 of [5, 3] is story 3, the second bookmark, which was clicked.
        waitFor { manager.findFirstVisibleItemPosition() == 1 }

        // Opening with newsId and from=notification gives a feed holding only that story. Its
        // title must match the notification's "Chip news".
        val fromNotification = openFeed(activity, "newsId" to 4, "from" to "notification")
        waitFor { newsIds(fromNotification) == listOf(4) }
        assertEquals("Chip news", row(fromNotification, 0).binding.titleText.text.toString())
    }

    @Test
    fun aCategoriesLoadEndingAfterTheListOpenedAFeedLeavesTheFeedRunning() {
        val activity = start()
        activity.navController.navigate(R.id.categories)
        ShadowLooper.idleMainLooper()
        val categories = currentFragment(activity) as CategoryFragment
        val list = categories.binding!!.rvCategories
        waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        // tap sends a real touch through the window instead of performClick, so the row's touch
        // handling runs.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { currentFragment(activity) is FeedFragment }
        // The list's load runs in its view model's scope, so it can end after the list was left.
        runBlocking { categories.viewModel.loadCategories() }
        // Any result delivered after the list was left runs here. The test passes only if nothing
        // is thrown, which tearDown checks through thrown.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pullToRefreshReloadsThePagesAndTheAds() {
        val feed = openFeed(start(), "categoryId" to 2)
        // Both lambdas reread the current snapshot or state on each call, so they reflect the data
        // after the refresh.
        val likes = { feed.feedAdapter.snapshot().items.filterIsInstance<NewsEntity>().firstOrNull { it.id == 6 }?.likes }
        val clicks = { (feed.adsViewModel.adsState.value as? SuccessState)?.data?.single { it.id == 1 }?.clicks }
        waitFor { likes() != null && clicks() != null }
        // The expected counts are captured before the server changes, one more like for story 6
        // and one more click for ad 1.
        val expected = listOf(likes()!! + 1, clicks()!! + 1)
        // Story 6 gets a like and ad 1 a click at the server.
        call("POST", "news/6/upvote", "{\"deviceId\":\"refresh-test\"}")
        call("POST", "ads/1/click")
        // The listener is read from SwipeRefreshLayout's private mListener field and called as a
        // swipe gesture would call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(feed.binding!!.swipeRefresh, "mListener").onRefresh()
        // Waiting for the spinner to stop as well confirms that the refresh finished and did not
        // only update the data.
        waitFor { listOf(likes(), clicks()) == expected && !feed.binding!!.swipeRefresh.isRefreshing }
    }

    @Test
    fun theRowsBookmarkIconSavesTheStoryAndShowsItSavedAndTheFabOpensBookmarksAndBackShowsTheFeedAgain() {
        val activity = start()
        val feed = openFeed(activity, "categoryId" to 2)
        waitFor { newsIds(feed).isNotEmpty() }
        // Row 0 is story 7, the newest story in category 2.
        tap(row(feed, 0).binding.bookmarkIcon)
        val dao = AppDatabase.getInstance(activity).bookmarkDao()
        // first() takes the DAO flow's current emission; the bookmark insert runs asynchronously,
        // hence the wait.
        waitFor { runBlocking { dao.getAllBookmarks().first().map { it.news_id } } == listOf(7) }
        // createdFromResId reveals which drawable resource the icon was last set from.
        waitFor { shadowOf(row(feed, 0).binding.bookmarkIcon.drawable).createdFromResId == R.drawable.ic_bookmark_fill }
        tap(feed.binding!!.bookmarkFab)
        assertEquals(R.id.bookmarks, activity.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // After back, the same FeedFragment instance is shown again. row() reads its current
        // binding, so the holder is fetched anew.
        assertEquals("Cycling team unveils new bikes", row(feed, 0).binding.titleText.text.toString())
    }

    @Test
    fun aRowOpensItsDetailSharesAPictureAndOpensItsSource() {
        val activity = start()
        val feed = openFeed(activity, "categoryId" to 2)
        waitFor { newsIds(feed).isNotEmpty() }
        val binding = row(feed, 0).binding

        // The picture is drawn from the row itself, laid out at 1600 px high; the row is back in place after it.
        tap(binding.shareIcon)
        // nextStartedActivity pops the oldest recorded start, here the chooser. The share intent
        // itself sits inside it under EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(share.action, share.type))
        // The URI must come from the app's FileProvider authority, which works only because the
        // path cache was cleared for this test's folders.
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.ralnevo.Shortsnews.provider/"))
        ShadowLooper.idleMainLooper()

        tap(binding.sourceText)
        val source = shadowOf(activity).nextStartedActivity
        assertEquals("https://news.example/n7", source.data.toString())
        // The session extra shows the source opened as a Custom Tab and not as a plain view
        // intent.
        assertTrue(source.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        // The detail dialog shows once its picture is in or has failed (after the image loader's
        // retries, which wait on the clock).
        tap(binding.cardLayout)
        // A hand-written loop is used instead of waitFor because each pass moves the main looper's
        // clock 100 ms, which lets the loader's retries fire.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val detail = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Cycling team unveils new bikes", "Lighter frames for the tour."),
            listOf(detail.findViewById<TextView>(R.id.title).text.toString(), detail.findViewById<TextView>(R.id.content).text.toString()))

        // Dismissed so that no dialog is showing when the row's fab is tapped.
        detail.dismiss()
        tap(binding.fab)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AiModelOptionsDialogFragment") is AiModelOptionsDialogFragment)

    }

    @Test
    fun theLikeCountLikesTheStoryAtTheServerAndASecondTapTakesItBack() {
        // Set before the activity starts, so any read of ANDROID_ID by the app returns this fixed
        // value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val activity = start()
        val feed = openFeed(activity, "categoryId" to 2)
        waitFor { newsIds(feed).isNotEmpty() }
        // Story 7 has one like.
        val likes = row(feed, 0).binding.likesText
        // Story 7 starts at one like: the first tap takes the server to 2, and the second brings
        // it back to 1. That also returns the server to its starting count for later tests of this
        // class.
        tap(likes)
        waitFor { serverLikes(7) == 2 }
        assertEquals("2", likes.text.toString())
        tap(likes)
        waitFor { serverLikes(7) == 1 }
        assertEquals("1", likes.text.toString())
    }

    @Test
    fun theTextSizeSliderStoresTheSizeAndTheRowsRedrawAtIt() {
        val activity = start()
        val feed = openFeed(activity, "categoryId" to 2)
        waitFor { newsIds(feed).isNotEmpty() }
        tap(row(feed, 0).binding.textSizeButton)
        // Setting the value fires the slider's listener. Value 3 is stored as "xlarge".
        ShadowDialog.getLatestDialog().findViewById<Slider>(R.id.slider).value = 3f
        assertEquals("xlarge", prefs.getString("news_text_size", null))
        // textSize is in pixels, so the expected 20 sp is converted with the device's display
        // metrics.
        val xlarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, activity.resources.displayMetrics)
        waitFor { row(feed, 0).binding.titleText.textSize == xlarge }
    }

    @Test
    fun theSpeakButtonReadsTheStoryAloud() {
        val activity = start()
        val feed = openFeed(activity, "categoryId" to 2)
        waitFor { newsIds(feed).isNotEmpty() }
        // The engine Robolectric gives binds to no service: its start is reported here.
        shadowOf(TtsState.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        tap(row(feed, 0).binding.speakButton)
        // The spoken text is the title, a period and a space, then the content.
        assertEquals("Cycling team unveils new bikes. Lighter frames for the tour.", shadowOf(TtsState.tts).lastSpokenText)
    }
}
