package com.ralnevo.Shortsnews.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.UpdateStateListener
import app.click.ExitConfirmDialog
import app.feed2.NativeAdViewHolder2
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonParser
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.utils.MyApp
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.NewsServer

/** The stand-in news server serving its data with the given ads config, for one test class. */
object AdsServer {
    private var server: NewsServer? = null
    private var baseUrl: String? = null

    fun start(network: String, status: Boolean = true) {
        val data = JsonParser.parseString(File("stubs/server/news-data.json").readText()).asJsonObject
        data.getAsJsonObject("ads_config").apply { addProperty("status", status); addProperty("network", network) }
        // Twice the English stories, so that the feed reaches its second ad slot (a custom ad).
        val news = data.getAsJsonArray("news")
        news.map { it.asJsonObject }.filter { it["language_id"].asInt == 1 }
            .forEach { news.add(it.deepCopy().apply { addProperty("id", it["id"].asInt + 100) }) }
        val file = File.createTempFile("news-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = NewsServer(file)
        baseUrl = System.setProperty("news.api.url", server!!.start())
    }

    /** A custom ad as the server holds it, with its counters. */
    fun customAd(id: Int) = JsonParser.parseString(URL(System.getProperty("news.api.url") + "ads").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == id }

    fun stop() {
        server!!.stop()
        baseUrl?.let { System.setProperty("news.api.url", it) } ?: System.clearProperty("news.api.url")
    }
}

/** Ads jobs through MyApp and MainActivity, with the config MyApp fetched from the server at start. */
abstract class AdsJobs {
    protected val app: Context = RuntimeEnvironment.getApplication()
    protected val prefs = app.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)

    @Before
    fun setUpProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    // AdManager is process-wide: the next test's MyApp starts from nothing again.
    @After
    fun resetAds() {
        AdManager.adsConfig = null
        AdManager.initialized = false
        AdManager.applovinInitialized = false
        AdManager.admobInterstitial = null
        AdManager.metaInterstitial = null
    }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Home, once MyApp's fetch has stored the config and started its network. */
    protected fun launchHome(): ActivityController<MainActivity> {
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        waitFor { prefs.contains("ads_config") && (AdManager.initialized || AdManager.adsConfig?.status == false) }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    protected fun startHome(): MainActivity = launchHome().get()

    /** The home feed (categoryId -1) with ads in its slots. */
    protected fun openFeed(): RecyclerView {
        val activity = startHome()
        activity.navController.navigate(R.id.news, Bundle().apply { putString("from", "home") })
        ShadowLooper.idleMainLooper()
        val feed = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rvFeed)
        waitFor { (list.adapter?.itemCount ?: 0) >= 11 }
        return list
    }

    /** The first slot of the view type, scrolled into view. */
    protected fun slot(list: RecyclerView, type: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter!!
        val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == type }
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    protected fun banner(activity: MainActivity) = activity.findViewById<FrameLayout>(R.id.bannerContainer)

    /** Back from another screen shows an interstitial (its ad is replaced once dismissed), then goes up. */
    protected fun backShowsAnInterstitialThenGoesUp(currentAd: () -> Any?) {
        val activity = startHome()
        activity.navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        val shown = currentAd()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertNotSame(shown, currentAd())
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsJobsTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("admob")
        @JvmStatic @AfterClass fun stopServer() = AdsServer.stop()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun backOnHomeShowsTheExitDialogWhoseExitEndsTheActivity() {
        val activity = startHome()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitConfirmDialog
        buttons(dialog.requireView()).single { it.text == app.getString(R.string.exit) }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFetchedConfigIsStoredAndItsNetworkStarted() {
        startHome()
        assertEquals("admob", JsonParser.parseString(prefs.getString("ads_config", null)).asJsonObject["network"].asString)
        assertTrue(AdManager.admobInterstitial != null)
    }

    @Test
    fun theAdmobBannerIsInTheContainer() {
        assertTrue(banner(startHome()).getChildAt(0) is AdView)
    }

    @Test
    fun backElsewhereShowsAnAdmobInterstitialThenGoesUp() = backShowsAnInterstitialThenGoesUp { AdManager.admobInterstitial }

    @Test
    fun aReviewIsAskedTwoSecondsAfterAResumeOnceUseAllows() {
        val review = app.getSharedPreferences("review_prefs", Context.MODE_PRIVATE)
        val controller = launchHome()
        // MyApp counted this start: too little use to ask yet.
        assertEquals(1, review.getInt("app_open_count", 0))
        assertEquals(1, review.getStringSet("days_used_set", null)!!.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0L, review.getLong("last_reviewed", 0L))
        review.edit().putInt("app_open_count", 5).putStringSet("days_used_set", setOf("2026-01-01", "2026-01-02", "2026-01-03")).commit()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { review.getLong("last_reviewed", 0L) > 0L }
        assertEquals(0, review.getInt("app_open_count", -1))
    }

    @Test
    fun theFeedShowsTheNativeSlotAndACustomAdWhoseImpressionAndClickAreCounted() {
        val list = openFeed()
        val custom = slot(list, 4)
        custom.itemView.findViewById<View>(R.id.adImage).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        waitFor { AdsServer.customAd(1).let { it["impressions"].asInt >= 1 && it["clicks"].asInt == 1 } }
        val native = slot(list, 3) as NativeAdViewHolder2
        assertTrue(native.binding.adContainer.getChildAt(0) is NativeAdView)
    }

    @Test
    fun consentIsRequestedFromUmpWhichAllowsAds() {
        val consent = (startHome().application as MyApp).consentInformation
        assertSame(UserMessagingPlatform.getConsentInformation(app), consent)
        assertTrue(consent.canRequestAds())
    }

    @Test
    fun theUpdateCheckListensForInstallStatesUntilTheActivityEnds() {
        val controller = launchHome()
        val update = controller.get().inAppUpdateManager
        assertTrue(update.stateListener is UpdateStateListener)
        controller.destroy()
        assertNull(update.stateListener)
    }

    private val permissionPrefs = app.getSharedPreferences("notification_permission_prefs", Context.MODE_PRIVATE)

    @Test
    fun theNotificationDialogAsksForThePermissionAndRecordsTheAnswer() {
        val activity = startHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive).performClick()
        assertTrue(permissionPrefs.getBoolean("dialog_shown", false))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1001, request.requestCode)
        activity.onRequestPermissionsResult(1001, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(permissionPrefs.getBoolean("permission_granted", false))
    }

    @Test
    fun theNotificationDialogWaitsFiveDaysAfterItWasShown() {
        val fourDaysAgo = System.currentTimeMillis() - 4 * 86_400_000L
        permissionPrefs.edit().putBoolean("dialog_shown", true).putLong("last_request_time", fourDaysAgo).commit()
        startHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(ShadowDialog.getLatestDialog())
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsMetaTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("meta")
        @JvmStatic @AfterClass fun stopServer() = AdsServer.stop()
    }

    @Test
    fun theMetaBannerIsInTheContainer() {
        assertTrue(banner(startHome()).getChildAt(0) is com.facebook.ads.AdView)
    }

    @Test
    fun theFeedsNativeSlotShowsTheMetaAd() {
        val native = slot(openFeed(), 3) as NativeAdViewHolder2
        assertEquals(View.VISIBLE, native.binding.metaAdLayout.visibility)
        assertTrue(native.binding.metaAdLayout.findViewById<View>(R.id.ad_headline) != null)
    }

    @Test
    fun backElsewhereShowsAMetaInterstitialThenGoesUp() = backShowsAnInterstitialThenGoesUp { AdManager.metaInterstitial }
}

@RunWith(RobolectricTestRunner::class)
class AdsApplovinTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("applovin")
        @JvmStatic @AfterClass fun stopServer() = AdsServer.stop()
    }

    @Test
    fun theApplovinBannerIsInTheContainer() {
        assertTrue(banner(startHome()).getChildAt(0) is MaxAdView)
    }

    @Test
    fun backElsewhereShowsAMaxInterstitialThenGoesUp() = backShowsAnInterstitialThenGoesUp { AdManager.maxInterstitialAd }
}

@RunWith(RobolectricTestRunner::class)
class AdsOffTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("admob", status = false)
        @JvmStatic @AfterClass fun stopServer() = AdsServer.stop()
    }

    @Test
    fun withAdsOffNoBannerShows() {
        assertEquals(0, banner(startHome()).childCount)
    }
}
