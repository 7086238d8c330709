package com.ralnevo.Shortsnews.ui

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.NewsServer

/** The home screen's jobs, driven through MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        private val server = NewsServer()
        private var baseUrl: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            baseUrl = System.setProperty("news.api.url", server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            baseUrl?.let { System.setProperty("news.api.url", it) } ?: System.clearProperty("news.api.url")
        }
    }

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
    }

    private lateinit var activity: MainActivity

    private fun home(): HomeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return currentFragment() as HomeFragment
    }

    private fun currentFragment() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun arguments() = activity.navController.currentBackStackEntry!!.arguments!!

    @Test
    fun aSliderItemOpensTheFeaturedFeedAtThatNews() {
        val home = home()
        val slider = home.binding.pager.getChildAt(0) as RecyclerView
        // The stand-in's featured news of language 1: ids 3 and 1, newest first.
        waitFor { home.sliderAdapter.itemCount == 2 && slider.findViewHolderForAdapterPosition(0) != null }
        val first = home.sliderAdapter.currentList[0]
        slider.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.news }
        assertEquals(listOf(first.id, true, "home"), arguments().run { listOf(getInt("newsId"), getBoolean("isFeatured"), getString("from")) })
    }
}
