/*
 * Drives push messages through the messaging service the manifest registers, then checks the rows
 * the repository stores, the system notification that gets posted and where tapping it leads. Each
 * push goes through push, which first asserts that the manifest resolves the messaging action to
 * MyFirebaseMessagingService and then hands the data to a freshly created service. Results are
 * read back in two ways: through stored(), which uses the same repository the application
 * component provides, and through the shadow NotificationManager. Other tests seed that repository
 * directly, open the notifications screen with openNotifications and read its rows through titles.
 * setUp saves English with id 1 before each test, and that is the language pushes are judged
 * against.
 */
package com.ralnevo.Shortsnews.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.FragmentNotificationBinding
import app.feed.NotificationRepository
import app.feed2.NotificationViewHolder
import com.google.firebase.messaging.RemoteMessage
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment
import com.ralnevo.Shortsnews.utils.MyFirebaseMessagingService
import dagger.hilt.android.EntryPointAccessors
import di.NotificationSaverEntryPoint
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Pushes, the notifications screen and opening the app from a notification. */
class NotificationJobsTest : AppJobs() {
    /**
     * Shadow of the app's notification manager; allNotifications lists everything posted during
     * the test.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    // The repository the application component hands the push service.
    private val repository: NotificationRepository
        get() = EntryPointAccessors.fromApplication(app, NotificationSaverEntryPoint::class.java).notificationRepository()

    /**
     * Takes the first emission of the DAO's flow of all notifications and blocks the test thread
     * until it arrives, giving the table's current contents.
     */
    private fun stored(): List<NotificationEntity> = runBlocking { repository.dao.getAllNotifications().first() }

    @Before
    fun setUp() {
        // commit writes synchronously, so the language is saved before any activity or service
        // reads it; en and id 1 match what newsPush sends by default.
        prefs.edit().putString("language_code", "en").putString("language_name", "English").putInt("language_id", 1).commit()
    }

    /** A push as the messaging host hands it on: to the service the manifest registers for it. */
    private fun push(vararg data: Pair<String, String>) {
        // setPackage limits the query to this app's own services.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails the test unless exactly one service answers the messaging action.
        val registered = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, registered)
        // create() runs the service's onCreate before any message is delivered to it.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The pairs become the message's data map; calling push() with no pairs sends a message
        // with empty data.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /**
     * A news push in the given language with fixed story fields; its body carries HTML tags, so
     * the tests can tell the raw stored text from the text that is shown.
     */
    private fun newsPush(id: String, language: String = "en") =
        push("type" to "news", "language" to language, "news_id" to id, "language_id" to "1", "category_id" to "2",
            "title" to "Marathon record falls", "body" to "<b>A new record</b>", "category" to "Sports")

    /**
     * Requires the controller to reach the news destination, then checks that its arguments carry
     * the given story id and from set to notification.
     */
    private fun assertFeedAt(activity: MainActivity, newsId: Int) {
        waitFor { activity.navController.currentDestination?.id == R.id.news }
        val arguments = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(newsId, "notification"), listOf(arguments.getInt("newsId"), arguments.getString("from")))
    }

    @Test
    fun aNewsPushIsStoredAndItsNotificationOpensTheFeedAtTheStory() {
        newsPush("5")
        // Storing may finish after onMessageReceived returns, so the test waits for the row to
        // appear.
        waitFor { stored().size == 1 }
        val row = stored().single()
        // The stored row keeps the body with its tags, while the posted notification checked next
        // shows it as plain text.
        assertEquals(listOf("5", "news", "Marathon record falls", "<b>A new record</b>", 1), listOf(row.id, row.type, row.title, row.content, row.language_id))

        val posted = notifications.allNotifications.single()
        // android.text is the notification's text extra; the b tags must be gone from it.
        assertEquals("A new record", posted.extras.getCharSequence("android.text").toString())
        // The intent saved in the notification's PendingIntent is the one a tap would deliver.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The string news_id 5 arrives in the tap intent as the Int extra 5.
        assertEquals(listOf(5, "notification", "news"), listOf(tap.getIntExtra("newsId", -1), tap.getStringExtra("from"), tap.getStringExtra("type")))

        // Launching MainActivity with that same intent must open the feed at story 5.
        assertFeedAt(launch(MainActivity::class.java, tap).get(), 5)
    }

    @Test
    fun aNewsPushWhoseIdIsNotANumberIsStoredAndShown() {
        newsPush("news_5a")
        waitFor { stored().size == 1 }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // news_5a does not parse as an Int, so getIntExtra falls back to its default of -1; the
        // push is still stored and shown.
        assertEquals(-1, tap.getIntExtra("newsId", -1))
    }

    @Test
    fun aNotificationRemovedFromTheListStillShowsTheFeedOpenedForIt() {
        // Only story 5 is stored, so story 4, opened below, has no matching row in the table.
        runBlocking { repository.saveNotificationAndEnforceLimit(NotificationEntity("5", 1, 2, "Older story", "", null, null, null, null, "news", false, null, 1000L)) }
        val activity = launch(MainActivity::class.java).get()
        // Story 4's notification was removed from the list before its push was tapped.
        activity.navController.navigate(R.id.news, bundleOf("newsId" to 4, "from" to "notification"))
        // Runs the queued main-looper work so the navigation to the feed completes before the
        // fragment is read.
        ShadowLooper.idleMainLooper()
        val feed = currentFragment(activity) as FeedFragment
        // The feed must load items even for a story that has no stored notification.
        waitFor { feed.feedAdapter.snapshot().items.isNotEmpty() }
        // The feed's view stays transparent while its enter transition is postponed.
        waitFor { feed.requireView().alpha == 1f }
    }

    @Test
    fun aPushInAnotherLanguageWithABlankIdOfAnotherTypeOrEmptyIsDropped() {
        // Five pushes that must all be dropped: one in a language other than the saved en, one
        // with a blank news id, one with no news_id, one of a type other than news, and one with
        // no data.
        newsPush("6", language = "ar")
        newsPush(" ")
        push("type" to "news", "language" to "en", "title" to "No id")
        push("type" to "poll", "title" to "Vote")
        push()
        ShadowLooper.idleMainLooper()
        // There is no condition to wait for when nothing should happen, so the test idles the
        // looper and sleeps briefly to let any background store run before checking.
        Thread.sleep(200)
        assertEquals(emptyList<NotificationEntity>(), stored())
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun pastTheLimitTheOldestGo() {
        runBlocking {
            // Fills the table to exactly MAX_NOTIFICATIONS rows whose timestamps rise with i,
            // which makes story 1 the oldest.
            for (i in 1..NotificationRepository.MAX_NOTIFICATIONS) {
                repository.saveNotificationAndEnforceLimit(
                    NotificationEntity("$i", 1, 2, "Story $i", "", null, null, null, null, "news", false, null, 1000L + i))
            }
        }
        newsPush("99")
        waitFor { stored().any { it.id == "99" } }
        val ids = stored().map { it.id }
        assertEquals(NotificationRepository.MAX_NOTIFICATIONS, ids.size)
        // With the table full at N rows, adding story 99 must evict only story 1: story 2 stays
        // and the count stays N. ids is the failure message.
        assertTrue(ids.toString(), "1" !in ids && "2" in ids)
    }

    @Test
    fun aTapWhileTheAppRunsOpensTheFeedAtTheStory() {
        // The app is already running on home before the tap arrives.
        val controller = launch(MainActivity::class.java)
        assertEquals(R.id.homeScreenFragment, controller.get().navController.currentDestination?.id)
        // CLEAR_TOP together with SINGLE_TOP reuses the running MainActivity, so the intent
        // reaches it as a new intent instead of starting a second instance.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("newsId", 7).putExtra("from", "notification").putExtra("type", "news")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        assertFeedAt(controller.get(), 7)
    }

    @Test
    fun aNormalNotificationOpensTheNotificationsScreen() {
        // A push of type normal, unlike news, must open the notifications screen (headlineNews)
        // instead of the feed.
        val activity = launch(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("from", "notification").putExtra("type", "normal")).get()
        waitFor { activity.navController.currentDestination?.id == R.id.headlineNews }
    }

    /**
     * Starts the app, navigates to the notifications destination and returns the activity along
     * with that fragment's binding.
     */
    private fun openNotifications(): Pair<MainActivity, FragmentNotificationBinding> {
        val activity = start()
        activity.navController.navigate(R.id.headlineNews)
        ShadowLooper.idleMainLooper()
        return activity to (currentFragment(activity) as NotificationFragment).binding
    }

    /**
     * Titles of the rows the RecyclerView has laid out, in on-screen order; rows that are not laid
     * out are left out.
     */
    private fun titles(binding: FragmentNotificationBinding) = (0 until binding.rvNotification.childCount).map {
        (binding.rvNotification.getChildViewHolder(binding.rvNotification.getChildAt(it)) as NotificationViewHolder).binding.title.text.toString()
    }

    @Test
    fun withNoNotificationsTheEmptyAnimationShowsAndTheToolbarGoesBack() {
        val (activity, binding) = openNotifications()
        // With an empty table, the empty animation shows and the list is hidden.
        waitFor { binding.notyAnimation.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.rvNotification.visibility)
        // The toolbar's navigation button is its only ImageButton child; single fails if there is
        // none or more than one.
        val back = (0 until binding.toolbar.childCount).map { binding.toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }
        assertTrue(back.isShown)
        back.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeScreenFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun theScreenListsNewestFirstOpensANewsOneAtItsStoryAndDeletesOne() {
        runBlocking {
            // Story 5 is stamped 1000 and the normal message 2000, so the screen must list the
            // message first.
            repository.saveNotificationAndEnforceLimit(NotificationEntity("5", 1, 2, "Older story", "", null, null, null, null, "news", false, null, 1000L))
            repository.saveNotificationAndEnforceLimit(NotificationEntity("normal_1", null, null, "Newer message", "", null, null, null, null, "normal", false, null, 2000L))
        }
        val (activity, binding) = openNotifications()
        waitFor { titles(binding) == listOf("Newer message", "Older story") }
        assertEquals(View.VISIBLE, binding.rvNotification.visibility)

        // Child 1 is the older news row, story 5.
        binding.rvNotification.getChildAt(1).performClick()
        assertFeedAt(activity, 5)

        // Going back creates the notifications fragment anew, so its binding is fetched again
        // instead of reusing the old one.
        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        val again = (currentFragment(activity) as NotificationFragment).binding
        waitFor { titles(again).size == 2 }
        (again.rvNotification.getChildViewHolder(again.rvNotification.getChildAt(0)) as NotificationViewHolder).binding.action.performClick()
        // The click on the top row's action deletes the normal message, so both the list and the
        // table keep only story 5.
        waitFor { titles(again) == listOf("Older story") }
        assertEquals(listOf("5"), stored().map { it.id })
    }

    @Test
    fun aRowReboundToANewsNotificationWithoutAnImageNoLongerShowsThePreviousPicture() = withPictures {
        runBlocking {
            // Story 6 has an image path and the later timestamp, which puts it in row 0; story 5
            // has no image.
            repository.saveNotificationAndEnforceLimit(NotificationEntity("5", 1, 2, "No picture", "", null, null, null, null, "news", false, null, 1000L))
            repository.saveNotificationAndEnforceLimit(NotificationEntity("6", 1, 2, "With picture", "", null, "n6.jpg", null, null, "news", false, null, 2000L))
        }
        val (_, binding) = openNotifications()
        waitFor { titles(binding) == listOf("With picture", "No picture") }
        val holder = binding.rvNotification.getChildViewHolder(binding.rvNotification.getChildAt(0)) as NotificationViewHolder
        // Waits up to 250 ms for row 0's image to load as a bitmap.
        waitFor(Duration.ofMillis(250)) { holder.binding.image.drawable is BitmapDrawable }
        // The same row recycled for the notification without an image.
        holder.adapter.onBindViewHolder(holder, 1)
        // After row 0's holder is bound again to position 1, its title must change and the
        // previous bitmap must not stay in the image view.
        assertEquals("No picture", holder.binding.title.text.toString())
        assertTrue(holder.binding.image.drawable !is BitmapDrawable)
    }
}
