package com.ralnevo.Shortsnews.ui

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.res.Configuration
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
import org.robolectric.Robolectric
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

    private fun settings(controller: ActivityController<MainActivity>) = currentFragment(controller.get()) as SettingsFragment

    private fun openSettings(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navController.navigate(R.id.settings)
        ShadowLooper.idleMainLooper()
        return controller
    }

    /**
     * Robolectric leaves the activities of this sandbox's earlier tests alive, and AppCompat recreates
     * every live activity when the night mode changes: each recreation runs inside the one before,
     * until the stack overflows. They are ended as the platform would have ended them.
     */
    private fun endEarlierTestsActivities(current: MainActivity) {
        val live = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        val delegates = (live.get(null) as Iterable<*>).mapNotNull { (it as java.lang.ref.WeakReference<*>).get() as AppCompatDelegate? }
        delegates.filter { it !== current.delegate }.forEach { it.onDestroy() }
    }

    @Test
    fun theDarkModeSwitchStoresItAndRecreatesTheAppInNightMode() {
        val controller = openSettings()
        val before = controller.get()
        endEarlierTestsActivities(before)
        settings(controller).binding.darkModeSwitch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("dark_mode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val after = controller.get()
        assertTrue(after !== before)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, after.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(settings(controller).binding.darkModeSwitch.isChecked)
    }

    @Test
    fun theNotificationsSwitchStoresItAndTurnsThePushServiceOffAndOn() {
        val controller = openSettings()
        val service = ComponentName(app, MyFirebaseMessagingService::class.java)
        val switch = settings(controller).binding.notificationSwitch
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(prefs.getBoolean("notification_enabled", true))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(service))
        switch.performClick()
        assertTrue(prefs.getBoolean("notification_enabled", false))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(service))
    }

    @Test
    fun theToolbarsBackArrowShowsAndGoesBack() {
        val controller = openSettings()
        val toolbar = settings(controller).binding.toolbar
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }
        assertTrue(back.isShown)
        back.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeScreenFragment, controller.get().navController.currentDestination?.id)
    }
}
