/*
 * Sets up the app's main screen and keeps its ad banners and update listener tied to the activity
 * lifecycle. onCreate binds the layout, picks the navigation start destination from the SDK level
 * and the saved language, and routes notification launches through a destination-change listener.
 * It also starts the ads-config fetch, the update check and the consent request, then builds one
 * banner for the configured network. The banner views go into AdManager, so onPause, onResume and
 * onDestroy can reach them. inAppUpdateManager is assigned in onCreate and used by onResume and
 * onDestroy, so onCreate must run first.
 */
package com.ralnevo.Shortsnews.ui

import app.listeners.FallbackCallbacks
import adapters.SuccessListenerAdapter
import app.ui.main.LambdaDispatcher
import app.ui.main.DestinationChangeListener
import app.news.ui.AdsViewModel
import app.news.ui.AppStateViewModel
import app.ads.InAppUpdateListener
import app.ads.AdMobBannerListener
import app.ads.MetaBannerListener
import app.ads.AppLovinBannerListener
import app.ads.AdManager
import app.tasks.TaskDispatcher
import app.ui.DelayedAction
import update.InAppUpdateManager
import notifications.NotificationPrefs

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.Yd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.utils.MyApp

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import v1.a_2

/**
 * Hilt injects this activity through the generated Hilt_MainActivity base class, which it extends.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /* ---------- binding & nav ---------- */
    lateinit var binding: Yd
    /**
     * Assigned in onCreate; onNewIntent also reads it, so it depends on onCreate having run first.
     */
    lateinit var navController: NavController

    /* ---------- view-models ---------- */
    val adsViewModel: AdsViewModel by viewModels()
    /**
     * viewModels() creates both lazily, scoped to this activity, so they outlive configuration
     * changes.
     */
    val appStateViewModel: AppStateViewModel by viewModels()

    /* ---------- misc ---------- */
    lateinit var inAppUpdateManager: InAppUpdateManager

    /* =========================================================
     *  lifecycle – onCreate
     * =======================================================*/
    override fun onCreate(savedInstanceState: Bundle?) {

        // Called ahead of super.onCreate and setContentView, as the splash screen API expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        /* content view: bind the required child views, failing on the first missing one */
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each lookup throws with the missing view's resource name, so a layout that lacks any
        // required view fails here, at startup.
        val bannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerContainer)
            )
        val navHostView = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_content_main)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.nav_host_fragment_content_main)
            )
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lottieAnimationView)
            )
        // setContentView gets the root that was already inflated, so the views held by binding are
        // the ones on screen.
        binding = Yd(root, bannerLayout, navHostView, animationView, 1); setContentView(root)
        // With edge-to-edge enabled above, content can extend under the system bars, so window
        // insets go to a listener on the view with id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), FallbackCallbacks(14))

        /* navigation graph */
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
                as NavHostFragment
        navController = host.navController
        // The graph is inflated but assigned only after its start destination is chosen, so the
        // controller opens on that destination.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)


        val prefs = getSharedPreferences("iShortNewsPrefs", MODE_PRIVATE)
        // Null until a language has been saved; null or empty selects the language picker below.
        val savedLanguage = prefs.getString("language_code", null)

        /* ---------- notification open ---------- */
        val newsId    = intent.getIntExtra("newsId", -1)
        // Missing extras default to "home" and "normal"; a newsId of -1 means no id was sent.
        val source= intent.getStringExtra("from") ?: "home"
        val pushType= intent.getStringExtra("type") ?: "normal"

        // Example: Android 12+ with no saved language opens languageSelectionFragment, and with
        // "en" saved opens homeScreenFragment; below Android 12 it always opens welcomeScreen,
        // whatever the language.
        graph.setStartDestination(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (savedLanguage.isNullOrEmpty()) {
                    R.id.languageSelectionFragment
                } else {
                    R.id.homeScreenFragment
                }
            } else {
                R.id.welcomeScreen
            }
        )
        navController.graph = graph

        // A "news" push needs a real id, while a "normal" push needs none. For example, type
        // "news" with newsId -1 adds no listener.
        if ((pushType == "news" && source=="notification" && newsId != -1) ||
            (pushType == "normal" && source=="notification")
        ) {
            // Handled by a destination-change listener instead of a direct navigate call, so it
            // reacts to destinations of the graph set above.
            navController.addOnDestinationChangedListener(
                DestinationChangeListener(this, pushType, newsId, source)
            )
        }

        /* ---------- Firebase analytics ---------- */
        if (a_2.a == null) {
            // The outer null check skips the lock once the field is set; the recheck inside the
            // lock on a_2.b keeps concurrent callers from assigning it twice.
            synchronized(a_2.b) {
                if (a_2.a == null) {
                    val firebaseApp = FirebaseApp.getInstance()
                    a_2.a = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                }
            }
        }

        /* ---------- fetch ads config ---------- */
        adsViewModel.viewModelScope.launch { adsViewModel.getAllAds() }

        /* ---------- in-app update ---------- */
        inAppUpdateManager = InAppUpdateManager(this)
        // onResume and onDestroy read this manager's fields, so it must be created here first.
        inAppUpdateManager.checkForUpdate()

        val TEST_DEVICE_HASHED_ID = "YOUR_TEST_DEVICE_HASHED_ID"

        // -------- UMP Consent Handling --------
        val app = application as MyApp

        val debugSettings = ConsentDebugSettings.Builder(app)
            .addTestDeviceHashedId(TEST_DEVICE_HASHED_ID)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        // Consent parameters
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(app)
        // Kept on the MyApp instance, which outlives this activity.
        app.consentInformation = consentInformation
        // Runs asynchronously: success is passed to TaskDispatcher and failure to
        // FallbackCallbacks(29).
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            TaskDispatcher(2, app, this),
            FallbackCallbacks(29)
        )
        // -------- END UMP Consent Handling --------

        //banner ads

        /* ---------- banner ads ---------- */
        val bannerContainer = binding.c as FrameLayout

        // adsConfig is read right away, not after the getAllAds call launched above finishes; a
        // null config or a false status skips every banner.
        if (AdManager.adsConfig?.status == true) {
            bannerContainer.removeAllViews()

            // The match ignores case, so "AdMob" takes the admob branch; a null or unknown network
            // only logs a warning.
            when (AdManager.adsConfig?.network?.lowercase()) {
                "admob" -> AdManager.adsConfig?.aBanner?.let { id ->
                    val adView = AdView(this)
                    // During onCreate the container has not been laid out, so its width is 0 and
                    // the computed window width is used.
                    val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val windowMetrics = windowManager.currentWindowMetrics
                        val insets = windowMetrics.windowInsets
                            .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
                        val bounds = windowMetrics.bounds
                        // Example: bounds 1080 px wide, no left inset and a 126 px navigation bar
                        // on the right give 954 px.
                        val safeWidth = (bounds.width() - insets.left - insets.right).toFloat()

                        // Try to use bannerContainer.width if it's already set, else safeWidth
                        if (bannerContainer.width > 0) bannerContainer.width.toFloat() else safeWidth
                    } else {
                        val display = windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        if (bannerContainer.width > 0) bannerContainer.width.toFloat() else outMetrics.widthPixels.toFloat()
                    }

                    val density = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        resources.displayMetrics.density
                    } else {
                        val display = windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        outMetrics.density
                    }

                    // The adaptive size takes dp. Example: 1080 px / density 2.75 = 392.7,
                    // truncated to 392.
                    val adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidthPixels / density).toInt())
                    adView.setAdSize(adaptiveAdSize)

                    adView.adUnitId = id
                    adView.adListener = AdMobBannerListener()
                    // Stored in AdManager so the pause, resume and destroy callbacks can reach it.
                    AdManager.admobBanner = adView
                    // Cleared again so the container holds only this banner.
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(adView)
                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                }

                "meta" -> AdManager.adsConfig?.mBanner?.let { id ->
                    val metaAdView = com.facebook.ads.AdView(this, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                    // Meta banners use a fixed 50 dp height; the listener is attached through the
                    // load config before loadAd.
                    val loadConfig = metaAdView.buildLoadAdConfig()
                        .withAdListener(MetaBannerListener())
                        .build()
                    metaAdView.loadAd(loadConfig)
                    AdManager.metaBanner = metaAdView
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(metaAdView)
                }

                "applovin" -> AdManager.adsConfig?.apBanner?.let { id ->
                    AdManager.applovinBanner = MaxAdView(id, this).apply {
                        setListener(AppLovinBannerListener())
                        // Inside apply, this and resources refer to the MaxAdView. The banner
                        // fills the width, and its height comes from the banner_height dimension.
                        val heightPx = resources.getDimensionPixelSize(R.dimen.banner_height)
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, heightPx
                        )
                        bannerContainer.removeAllViews()
                        bannerContainer.addView(this)
                        // Loading starts only after the view is in the container.
                        loadAd()
                    }
                }

                else -> Log.w("BannerAdManager", "No valid ad network for banner")
            }
        }

        //end banner ads


        onBackPressedDispatcher.addCallback(this) { LambdaDispatcher(this@MainActivity, 0)(this) }



        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            appStateViewModel.observeAppState()
        }

        // Notification runtime permission exists only from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val prefs = getSharedPreferences("notification_permission_prefs", MODE_PRIVATE)
            val permissionGranted = prefs.getBoolean("permission_granted", false)
            val dialogShown = prefs.getBoolean("dialog_shown", false)
            val lastRequestTime = prefs.getLong("last_request_time", 0L)
            // 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which fits in an Int.
            val fiveDays =   5 * 24 * 60 * 60 * 1000
            // Example: with the permission not granted, the dialog already shown and the last
            // request 6 days ago, it asks again; at 3 days ago, it skips. A dialog never shown
            // always asks.
            if (!permissionGranted && (!dialogShown || System.currentTimeMillis() - lastRequestTime > fiveDays)) {
                CoroutineScope(Dispatchers.Main).launch {
                    NotificationPrefs.requestPermission(this@MainActivity)
                }
            }
        }

        // Re-apply the notification setting while it is enabled (enabled by default)
        val notificationsEnabled = NotificationPrefs.getPreferences(this).getBoolean("notification_enabled", true)

        // The default is true, so a user who never changed the setting has notifications
        // re-applied on each start.
        if (notificationsEnabled) {
            NotificationPrefs.setNotificationsEnabled(this, true)
        }
    }
    // The answer to the permission asked for by the notification dialog (request code 1001).
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; the stored flag stops onCreate from prompting
        // again.
        if (requestCode == 1001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            getSharedPreferences("notification_permission_prefs", MODE_PRIVATE).edit().putBoolean("permission_granted", true).apply()
        }
    }

    /** A notification tapped while the app runs: CLEAR_TOP | SINGLE_TOP hands its extras here. */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls read the new extras, not the ones from launch.
        setIntent(intent)
        val newsId = intent.getIntExtra("newsId", -1)
        val type = intent.getStringExtra("type") ?: "normal"
        // Same rule as in onCreate, except "from" must equal "notification" exactly, with no
        // "home" default.
        if (intent.getStringExtra("from") == "notification" && (type == "news" && newsId != -1 || type == "normal")) {
            // Each qualifying intent adds another listener, and earlier ones stay registered.
            navController.addOnDestinationChangedListener(DestinationChangeListener(this, type, newsId, "notification"))
        }
    }

    /* =========================================================
     *  lifecycle – onDestroy
     * =======================================================*/
    override fun onDestroy() {
        // Each banner is destroyed before its field is nulled, so AdManager keeps no view from a
        // destroyed activity.
        AdManager.admobBanner?.destroy()
        AdManager.metaBanner?.destroy()
        AdManager.applovinBanner?.destroy()
        AdManager.admobBanner = null
        AdManager.metaBanner = null
        AdManager.applovinBanner = null

        // Removed while holding the lock on the same object, and stateListener is nulled so
        // removal is not attempted twice.
        inAppUpdateManager.stateListener?.let { listener ->
            val useCase = inAppUpdateManager.appUpdateManager as e1.f
            synchronized(useCase) { useCase.b.b(listener) }
            inAppUpdateManager.stateListener = null
        }
        // The base onDestroy runs last, after the banners and the listener are released.
        super.onDestroy()

    }

    /* =========================================================
     *  lifecycle – onPause
     * =======================================================*/
    override fun onPause() { AdManager.admobBanner?.pause(); super.onPause() }

    /* =========================================================
     *  lifecycle – onResume
     * =======================================================*/
    override fun onResume() {
        // Restarts the AdMob banner that onPause paused.
        AdManager.admobBanner?.resume()

        (inAppUpdateManager.appUpdateManager as e1.f).a()
            .addOnSuccessListener(SuccessListenerAdapter(InAppUpdateListener(inAppUpdateManager, 1), 13))
        // Posted on the main looper 2000 ms after every resume, so repeated resumes queue separate
        // runs.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 2), 2000L)
        super.onResume()
    }
}
