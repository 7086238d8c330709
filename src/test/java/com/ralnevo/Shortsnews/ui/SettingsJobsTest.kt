/*
 * Opens the settings screen in MainActivity, flips each control and checks both the stored
 * preference and the effect across the app. openSettings launches the activity, navigates to the
 * settings destination and idles the main looper. settings reads the fragment from whichever
 * activity the controller holds at that moment, because the dark-mode test recreates the activity.
 * setUp saves English before each test, and dayAgain resets the process-wide night mode after it.
 */
package com.ralnevo.Shortsnews.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment
import com.ralnevo.Shortsnews.utils.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The settings switches, from the start command: each stores its value and the app follows it. */
class SettingsJobsTest : AppJobs() {
    @Before
    fun setUp() {
        prefs.edit().putString("language_code", "en").putString("language_name", "English").putInt("language_id", 1).commit()
    }

    // The night mode is process-wide; the next test's MyApp sets it again from its preferences.
    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /**
     * Looks the fragment up on the controller's current activity each time, since that activity
     * changes after a recreate.
     */
    private fun settings(controller: ActivityController<MainActivity>) = currentFragment(controller.get()) as SettingsFragment

    private fun openSettings(): ActivityController<MainActivity> {
        val controller = launch(MainActivity::class.java)
        controller.get().navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        return controller
    }

    @Test
    fun theDarkModeSwitchStoresItAndRecreatesTheAppInNightMode() {
        val controller = openSettings()
        val before = controller.get()
        // One click turns the switch from off to on.
        settings(controller).binding.switchTheme.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("dark_mode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val after = controller.get()
        // Switching the night mode recreates the activity, so the controller now holds a different
        // instance.
        assertTrue(after !== before)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, after.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(settings(controller).binding.switchTheme.isChecked)
        // The screen's body stands on the night background, with light text on it.
        val body = settings(controller).binding.tvAppVersion
        // Walks up from the version text through its parents to the first one with a plain colour
        // background.
        val background = generateSequence<View>(body) { it.parent as? View }.firstNotNullOf { it.background as? ColorDrawable }
        // Luminance below 0.1 means a near-black background, and above 0.5 means light text.
        assertTrue(Color.luminance(background.color) < 0.1f && Color.luminance(body.currentTextColor) > 0.5f)
    }

    @Test
    fun theNotificationsSwitchStoresItAndTurnsThePushServiceOffAndOn() {
        val controller = openSettings()
        val service = ComponentName(app, MyFirebaseMessagingService::class.java)
        val switch = settings(controller).binding.switchNotification
        // The switch starts checked when no value is stored.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs.getBoolean("notification_enabled", true))
        // Turning it off disables the messaging service component in the package manager; turning
        // it back on enables it again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(service))
        switch.performClick()
        assertTrue(prefs.getBoolean("notification_enabled", false))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(service))
    }

    @Test
    fun theToolbarsBackArrowShowsAndGoesBack() {
        val controller = openSettings()
        val toolbar = settings(controller).binding.toolbar
        // Same lookup of the navigation button as on the notifications screen.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }
        assertTrue(back.isShown)
        back.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeScreenFragment, controller.get().navController.currentDestination?.id)
    }

    @Test
    fun theRateRowWithNoStoreAppLeavesSettingsShown() {
        val controller = openSettings()
        // No installed app opens the store's link.
        shadowOf(app).checkActivities(true)
        // The tap must be handled without leaving the settings destination.
        tap(settings(controller).binding.btnRate)
        assertEquals(R.id.settings, controller.get().navController.currentDestination?.id)
    }
}
