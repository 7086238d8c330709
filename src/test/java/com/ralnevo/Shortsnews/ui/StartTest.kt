/*
 * Runs the app from a cold start under Robolectric and follows the main routes through it:
 * language selection, home, stories, pages, categories, bookmarks, sharing and the splash screen.
 * Most tests save a language first so that start lands on home, then navigate by destination id,
 * idle the main looper and inspect the views of the resulting fragment. The language tests expect
 * two languages to load, with Arabic and id 2 at position 1; the category test expects three
 * categories. texts, views and first walk a view tree depth-first for checks that have no binding
 * to read.
 */
package com.ralnevo.Shortsnews.ui

import com.ralnevo.Shortsnews.R
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnevo.Shortsnews.ui.activity.StoryActivity
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment
import android.content.Intent
import app.feed2.BookmarkViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.ralnevo.Shortsnews.data.local.AppDatabase
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import kotlinx.coroutines.runBlocking
import com.ralnevo.Shortsnews.ui.fragment.PagesFragment
import com.ralnevo.Shortsnews.ui.fragment.StoriesFragment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The app's start under Robolectric: MyApp, MainActivity and its first screen. */
class StartTest : AppJobs() {
    @Test
    fun noSavedLanguageShowsTheServersLanguages() {
        // With no language saved, start lands on language selection.
        val activity = start()
        assertEquals(R.id.languageSelectionFragment, activity.navController.currentDestination?.id)
        val fragment = currentFragment(activity) as LanguageFragment
        waitFor { fragment.binding.rvLanguages.adapter?.itemCount == 2 }
    }

    @Test
    fun pickingALanguageAndContinuingStoresItAndOpensHome() {
        val activity = start()
        val fragment = currentFragment(activity) as LanguageFragment
        waitFor { fragment.binding.rvLanguages.adapter?.itemCount == 2 }
        // Position 1 is Arabic, as the stored values below show; picking it enables Continue.
        fragment.binding.rvLanguages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(fragment.binding.btnContinue.isEnabled)
        fragment.binding.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        // Continue saves the code, name and id together.
        assertEquals(listOf("ar", "Arabic", 2), listOf(prefs.getString("language_code", null), prefs.getString("language_name", null), prefs.getInt("language_id", -1)))
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun continuingWithNothingPickedStaysAndStoresNothing() {
        val activity = start()
        val fragment = currentFragment(activity) as LanguageFragment
        waitFor { fragment.binding.rvLanguages.adapter?.itemCount == 2 }
        // With nothing picked, Continue must neither save anything nor navigate.
        fragment.binding.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, prefs.getString("language_code", null))
        assertEquals(R.id.languageSelectionFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun continuingWithTheSavedLanguageUntouchedOpensHome() {
        // Arabic is already saved; the picker is reached from settings and Continue is pressed
        // without touching the list.
        prefs.edit().putString("language_code", "ar").putString("language_name", "Arabic").putInt("language_id", 2).commit()
        val activity = start()
        activity.navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        tap((currentFragment(activity) as SettingsFragment).binding.btnLanguage)
        val fragment = currentFragment(activity) as LanguageFragment
        waitFor { fragment.binding.rvLanguages.adapter?.itemCount == 2 }
        tap(fragment.binding.btnContinue)
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
        // The saved values stay as they were.
        assertEquals(listOf("ar", 2), listOf(prefs.getString("language_code", null), prefs.getInt("language_id", -1)))
    }

    @Test
    fun savedLanguageOpensHome() {
        prefs.edit().putString("language_code", "en").putString("language_name", "English").putInt("language_id", 1).commit()
        val activity = start()
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aStoryOnHomeOpensTheStoriesScreenWhoseFabReturnsToTheFirst() {
        // Only the code and id are saved, without a name, and that is enough to open home.
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val home = currentFragment(start()) as HomeFragment
        waitFor { home.binding.rvStories.adapter?.itemCount == 2 }
        home.binding.rvStories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping story 0 starts an activity; its intent is replayed to launch StoryActivity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        val stories = launch(StoryActivity::class.java, intent).get()
        val view = stories.supportFragmentManager.fragments.single { it is StoriesFragment }.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // Scrolling to the last story moves the first visible position past 0, and the fab must
        // bring it back.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        view.findViewById<View>(R.id.fab).performClick()
        waitFor { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
    }

    /**
     * Collects the text of every TextView in the tree, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun thePagesListOpensAPageWithItsTitleAndContent() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.pagesFragment)
        ShadowLooper.idleMainLooper()
        val list = (currentFragment(activity) as PagesFragment).binding.rvPages
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.pageDetailFragment, activity.navController.currentDestination?.id)
        val shown = texts(currentFragment(activity)!!.requireView())
        // The page's texts must include its title and its content; shown is the failure message.
        assertTrue(shown.toString(), "Privacy policy" in shown && shown.any { it.contains("We keep no personal data.") })
    }

    @Test
    fun theCategoryListOpensTheFeedOfTheTappedCategory() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.categories)
        ShadowLooper.idleMainLooper()
        val list = (currentFragment(activity) as CategoryFragment).binding!!.rvCategories
        waitFor { list.adapter?.itemCount == 3 }
        // The category at position 1 of three carries id 2, which the feed receives as categoryId.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.news, activity.navController.currentDestination?.id)
        assertEquals(2, activity.navController.currentBackStackEntry?.arguments?.getInt("categoryId"))
    }

    /**
     * The view followed by all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The first view of type T in that order, or null if there is none.
     */
    private inline fun <reified T : View> first(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    @Test
    fun withNoBookmarksTheEmptyStateShows() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.bookmarks)
        ShadowLooper.idleMainLooper()
        val animation = first<LottieAnimationView>(currentFragment(activity)!!.requireView())!!
        // The placeholder animation is loaded and draws something.
        waitFor { animation.visibility == View.VISIBLE && animation.composition != null }
        // Once a composition is loaded, the drawable has a nonzero width.
        assertTrue(animation.drawable!!.intrinsicWidth > 0)
    }

    @Test
    fun aSavedBookmarkShowsOpensTheFeedAtItsStoryAndIsRemovedByItsIcon() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.bookmarks)
        ShadowLooper.idleMainLooper()
        // Saved through the database the app's component opened for the bookmarks screen.
        val bookmark = BookmarkEntity(5, 1, 2, 3, "Marathon record falls", "Content", "Sports", "n5.jpg", "Wire", "https://x/5", null, "published", false, 0, 0, "2024-01-01")
        // Inserted after the screen is open, so the list has to pick the row up from the database.
        runBlocking { AppDatabase.getInstance(activity).bookmarkDao().insertBookmark(bookmark) }
        val list = first<RecyclerView>(currentFragment(activity)!!.requireView())!!
        waitFor { list.adapter?.itemCount == 1 }

        (list.findViewHolderForAdapterPosition(0) as BookmarkViewHolder).binding.b.performClick()
        // The click must open the feed at story 5 with from set to bookmark.
        waitFor { activity.navController.currentDestination?.id == R.id.news }
        val arguments = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(5, "bookmark"), listOf(arguments.getInt("newsId"), arguments.getString("from")))

        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        val again = first<RecyclerView>(currentFragment(activity)!!.requireView())!!
        // Also waits for a holder at position 0, because the rebuilt list may count the row before
        // laying it out.
        waitFor { again.adapter?.itemCount == 1 && again.findViewHolderForAdapterPosition(0) != null }
        (again.findViewHolderForAdapterPosition(0) as BookmarkViewHolder).binding.c.performClick()
        // After this click the list must be empty.
        waitFor { again.adapter?.itemCount == 0 }
    }

    @Test
    fun theShareRowStartsAShareOfTheAppsPicture() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        (currentFragment(activity) as SettingsFragment).binding.btnShareApp.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        // The share may come wrapped in a chooser; in that case the inner intent is the one
        // checked.
        val share = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else started
        assertEquals(Intent.ACTION_SEND, share.action)
        // An image MIME type, so the share carries a picture.
        assertTrue(share.type!!.startsWith("image/"))
    }

    @Test
    fun splashRoutesBySavedLanguage() {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        val activity = start()
        activity.navController.navigate(R.id.welcomeScreen)
        // Runs the main-looper tasks due within 900 ms; by then, with a language saved, the splash
        // must have moved on to home.
        ShadowLooper.idleMainLooper(900, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }
}
