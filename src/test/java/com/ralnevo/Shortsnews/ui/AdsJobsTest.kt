/*
 * Runs the app's ad paths through MyApp and MainActivity against the local server, with one test
 * class per ads config. AdsServer rewrites the server's data with the chosen config in each
 * class's BeforeClass, before the application starts. AdsJobs gives the classes their shared steps
 * and clears AdManager's process-wide fields after every test. The admob class also covers the
 * exit dialog, the review request, consent, the update listener and the notification permission
 * dialog.
 */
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
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.UpdateStateListener
import app.click.ExitConfirmDialog
import app.feed2.NativeAdViewHolder
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.JsonParser
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.utils.MyApp
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The stand-in news server's data with the given ads config, for one test class. */
object AdsServer {
    /**
     * Reads the server's data file, forces the ads status and network, and serves the rewritten
     * copy through AppJobs.
     */
    fun start(network: String, status: Boolean = true) {
        val data = JsonParser.parseString(File("stubs/server/news-data.json").readText()).asJsonObject
        // A status of false is how AdsOffTest turns ads off.
        data.getAsJsonObject("ads_config").apply { addProperty("status", status); addProperty("network", network) }
        // Twice the English stories, so that the feed reaches its second ad slot (a custom ad).
        val news = data.getAsJsonArray("news")
        // The filter runs over a list made before any add, so copies are never copied again; for
        // example, item 7 gains a copy with id 107.
        news.map { it.asJsonObject }.filter { it["language_id"].asInt == 1 }
            .forEach { news.add(it.deepCopy().apply { addProperty("id", it["id"].asInt + 100) }) }
        // The temporary file is removed when the JVM exits.
        AppJobs.serve(File.createTempFile("news-data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
    }

    /** A custom ad as the server holds it, with its counters. */
    fun customAd(id: Int) = JsonParser.parseString(URL(AppJobs.url + "ads").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == id }
}

/**
 * Ads jobs through MyApp and MainActivity, with the config MyApp fetched from the server at start.
 * Each class serves its config from its own startServer, which hides AppJobs' one.
 */
abstract class AdsJobs : AppJobs() {
    // AdManager is process-wide: the next test's MyApp starts from nothing again.
    @After
    fun resetAds() {
        // Every ad field the classes touch is cleared, so the next test's MyApp initialises its
        // network again.
        AdManager.adsConfig = null
        AdManager.initialized = false
        AdManager.applovinInitialized = false
        AdManager.admobInterstitial = null
        AdManager.metaInterstitial = null
    }

    /** Home, once MyApp's fetch has stored the config and started its network. */
    protected fun launchHome(): ActivityController<MainActivity> {
        // The saved language lets MainActivity open on home.
        prefs.edit().putString("language_code", "en").putInt("language_id", 1).commit()
        // Waits until MyApp has stored the fetched config and has either started its network or
        // found ads turned off.
        waitFor { prefs.contains("ads_config") && (AdManager.initialized || AdManager.adsConfig?.status == false) }
        return launch(MainActivity::class.java)
    }

    protected fun startHome(): MainActivity = launchHome().get()

    /** The home feed (categoryId -1) with ads in its slots. */
    protected fun openFeed(): RecyclerView {
        val activity = startHome()
        // Opening news with only from set to home leaves categoryId at its default of -1.
        activity.navController.navigate(R.id.news, Bundle().apply { putString("from", "home") })
        ShadowLooper.idleMainLooper()
        val feed = currentFragment(activity)!!
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rvFeed)
        // The wait needs at least eleven rows before the ad slots are looked up.
        waitFor { (list.adapter?.itemCount ?: 0) >= 11 }
        return list
    }

    /** The first slot of the view type, scrolled into view. */
    protected fun slot(list: RecyclerView, type: Int): RecyclerView.ViewHolder {
        val adapter = list.adapter!!
        // first throws if the adapter has no row of that view type.
        val position = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == type }
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        // Scrolling and then idling lays out the row, so a holder exists; the !! fails if it still
        // doesn't.
        return list.findViewHolderForAdapterPosition(position)!!
    }

    protected fun banner(activity: MainActivity) = activity.findViewById<FrameLayout>(R.id.bannerContainer)

    /** Back from another screen shows an interstitial (its ad is replaced once dismissed), then goes up. */
    protected fun backShowsAnInterstitialThenGoesUp(currentAd: () -> Any?) {
        val activity = startHome()
        activity.navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        // The ad is held by identity before back; after back, a different object must be in the
        // field.
        val shown = currentAd()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertNotSame(shown, currentAd())
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }
}

/**
 * Runs with the admob config and also hosts the checks that don't depend on the network: exit,
 * review, consent, update and notification permission.
 */
class AdsJobsTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("admob")
    }

    /**
     * Collects buttons depth first, so the dialog's buttons are found by their text wherever they
     * sit.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog that a back press on home shows. */
    private fun exitDialog(activity: MainActivity): ExitConfirmDialog {
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The dialog is found by its ExitDialog tag; the cast fails if back showed something else.
        return activity.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitConfirmDialog
    }

    @Test
    fun backOnHomeShowsTheExitDialogWhoseExitEndsTheActivity() {
        val activity = startHome()
        val dialog = exitDialog(activity)
        buttons(dialog.requireView()).single { it.text == app.getString(R.string.exit) }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theExitDialogsRateWithNoStoreAppLeavesTheAppOnHome() {
        val activity = startHome()
        val dialog = exitDialog(activity)
        // No installed app opens the store's link.
        shadowOf(app).checkActivities(true)
        tap(buttons(dialog.requireView()).single { it.text == app.getString(R.string.rate_app) })
        assertFalse(activity.isFinishing)
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theFetchedConfigIsStoredAndItsNetworkStarted() {
        startHome()
        assertEquals("admob", JsonParser.parseString(prefs.getString("ads_config", null)).asJsonObject["network"].asString)
        assertTrue(AdManager.admobInterstitial != null)
    }

    @Test
    fun theAdmobBannerIsInTheContainerAndShows() {
        val ad = banner(startHome()).getChildAt(0)
        assertTrue(ad is AdView)
        waitFor { ad.isShown && ad.height > 0 }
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
        // After two seconds on the main looper the delayed review check has run, but last_reviewed
        // stays 0, so no review was asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0L, review.getLong("last_reviewed", 0L))
        // Five opens over three days are written, then pause and resume start the two-second wait
        // again.
        review.edit().putInt("app_open_count", 5).putStringSet("days_used_set", setOf("2026-01-01", "2026-01-02", "2026-01-03")).commit()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { review.getLong("last_reviewed", 0L) > 0L }
        // A finished review request stores last_reviewed and resets the open count to 0.
        assertEquals(0, review.getInt("app_open_count", -1))
    }

    @Test
    fun theFeedShowsTheNativeSlotAndACustomAdWhoseImpressionAndClickAreCounted() {
        val list = openFeed()
        // The slot of view type 4 is clicked on its ad image and must open an ACTION_VIEW intent.
        val custom = slot(list, 4)
        custom.itemView.findViewById<View>(R.id.adImage).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // The server's counters are updated in the background, so the test waits until at least
        // one impression and exactly one click are recorded.
        waitFor { AdsServer.customAd(1).let { it["impressions"].asInt >= 1 && it["clicks"].asInt == 1 } }
        val native = slot(list, 3) as NativeAdViewHolder
        assertTrue(native.binding.adContainer.getChildAt(0) is NativeAdView)
    }

    @Test
    fun consentIsRequestedFromUmpWhichAllowsAds() {
        // MyApp's consent information must be the same object UMP returns, and it must allow ads.
        val consent = (startHome().application as MyApp).consentInformation
        assertSame(UserMessagingPlatform.getConsentInformation(app), consent)
        assertTrue(consent.canRequestAds())
    }

    @Test
    fun theUpdateCheckListensForInstallStatesUntilTheActivityEnds() {
        val controller = launchHome()
        val update = controller.get().inAppUpdateManager
        // While the activity lives, the update manager holds an UpdateStateListener; destroying
        // the activity must clear it.
        assertTrue(update.stateListener is UpdateStateListener)
        controller.destroy()
        assertNull(update.stateListener)
    }

    private val permissionPrefs = app.getSharedPreferences("notification_permission_prefs", Context.MODE_PRIVATE)

    @Test
    fun theNotificationDialogAsksForThePermissionAndRecordsTheAnswer() {
        val activity = startHome()
        // The permission dialog appears after a delay, so five seconds of main-looper time are run
        // before its button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive).performClick()
        assertTrue(permissionPrefs.getBoolean("dialog_shown", false))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1001, request.requestCode)
        // Robolectric doesn't answer permission requests, so the grant is passed back by hand with
        // the same request code, 1001.
        activity.onRequestPermissionsResult(1001, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(permissionPrefs.getBoolean("permission_granted", false))
    }

    @Test
    fun theNotificationDialogWaitsFiveDaysAfterItWasShown() {
        // 4 × 86,400,000 ms puts the last request four days back, under the five-day wait.
        val fourDaysAgo = System.currentTimeMillis() - 4 * 86_400_000L
        permissionPrefs.edit().putBoolean("dialog_shown", true).putLong("last_request_time", fourDaysAgo).commit()
        startHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // No dialog may appear, because the wait since the last request hasn't passed.
        assertNull(ShadowDialog.getLatestDialog())
    }
}

/**
 * Runs with the meta config: the banner, the native slot and the interstitial come from that
 * network.
 */
class AdsMetaTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("meta")
    }

    @Test
    fun theMetaBannerIsInTheContainer() {
        assertTrue(banner(startHome()).getChildAt(0) is com.facebook.ads.AdView)
    }

    @Test
    fun theFeedsNativeSlotShowsTheMetaAd() {
        val native = slot(openFeed(), 3) as NativeAdViewHolder
        assertEquals(View.VISIBLE, native.binding.metaAdLayout.visibility)
        // Both the meta layout and its headline must be visible, not just present.
        assertEquals(View.VISIBLE, native.binding.metaAdLayout.findViewById<View>(R.id.ad_headline).visibility)
    }

    @Test
    fun backElsewhereShowsAMetaInterstitialThenGoesUp() = backShowsAnInterstitialThenGoesUp { AdManager.metaInterstitial }
}

/**
 * Runs with the applovin config, whose banner and interstitial are MAX types.
 */
class AdsApplovinTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("applovin")
    }

    @Test
    fun theApplovinBannerIsInTheContainer() {
        assertTrue(banner(startHome()).getChildAt(0) is MaxAdView)
    }

    @Test
    fun backElsewhereShowsAMaxInterstitialThenGoesUp() = backShowsAnInterstitialThenGoesUp { AdManager.maxInterstitialAd }
}

/**
 * Runs with ads turned off in the config.
 */
class AdsOffTest : AdsJobs() {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AdsServer.start("admob", status = false)
    }

    @Test
    fun withAdsOffNoBannerShows() {
        // With ads off, the banner container must stay empty.
        assertEquals(0, banner(startHome()).childCount)
    }
}
