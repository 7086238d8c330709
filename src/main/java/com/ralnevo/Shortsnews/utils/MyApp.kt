/*
 * Runs once when the process starts. It applies the saved dark-mode choice, runs app
 * initialisation, and prepares AdManager. If a cached JSON ads config exists, the ad network
 * starts from it at once, and a refresh on an IO thread follows either way. Last, it counts each
 * start and the day it falls on for the review prompt.
 */
package com.ralnevo.Shortsnews.utils

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.ump.ConsentInformation
import com.google.gson.Gson
import com.ralnevo.Shortsnews.data.interfaces.AdsRepositoryEntryPoint
import com.ralnevo.Shortsnews.data.remote.model.Ads
import app.ads.AdManager
import app.ads.BaseApplication
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import review.InAppReviewManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import startup.AppInitializer

class MyApp : BaseApplication() {


    lateinit var consentInformation: ConsentInformation

    companion object {
        const val DEFAULT_FLAGS = 0
        const val state = 0
    }

    override fun onCreate() {
        super.onCreate()
        // Load cached preference
        val sharedPref = getSharedPreferences("iShortNewsPrefs", MODE_PRIVATE)
        // On first install the key is missing, so the app starts in light mode.
        val isDarkMode = sharedPref.getBoolean("dark_mode", false)

        // Apply once, in Application
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )

        AppInitializer.initialize(this)

        // ✅ Load cached Ads config first
        val entryPoint = EntryPointAccessors.fromApplication(
            this@MyApp,
            AdsRepositoryEntryPoint::class.java
        )
        // This is assigned on every start, before either initialisation call below and even when
        // AdManager is already initialized.
        AdManager.repository = entryPoint.adsRepository()
        // The guard skips both the cached start-up and the background initialize when AdManager
        // has already run in this process.
        if(!AdManager.initialized) {
            val cachedJson = sharedPref.getString("ads_config", null)
            val cachedAds = cachedJson?.let { Gson().fromJson(it, Ads::class.java) }

            // With no cached config, nothing starts here, and the ad setup depends only on the
            // background initialize below.
            if (cachedAds != null) {
                AdManager.adsConfig = cachedAds
                AdManager.initializeNetwork(this, cachedAds)

                Log.d("AdManager", "Using cached ad config")


            }
            // This runs whether or not a cached config was used, and its scope is not tied to any
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                AdManager.initialize(this@MyApp)
            }
        }
        InAppReviewManager.prefs = getSharedPreferences("review_prefs", MODE_PRIVATE)
        // Each start counts one open and its day, which the review prompt (DelayedAction 2) reads.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The `+` builds a new set rather than changing the one returned by getStringSet. Since it
        // is a set, three starts on the same date raise app_open_count by 3 but add only one day.
        InAppReviewManager.prefs.edit()
            .putInt("app_open_count", InAppReviewManager.prefs.getInt("app_open_count", 0) + 1)
            .putStringSet("days_used_set", InAppReviewManager.prefs.getStringSet("days_used_set", emptySet())!! + today)
            .apply()
    }

}
