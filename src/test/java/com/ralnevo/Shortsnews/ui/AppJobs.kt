package com.ralnevo.Shortsnews.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralnevo.Shortsnews.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import server.NewsServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app driven through MainActivity against the stand-in server, which serves each test class. */
@RunWith(RobolectricTestRunner::class)
abstract class AppJobs {
    companion object {
        private lateinit var server: NewsServer
        private var previousUrl: String? = null

        /** The stand-in's base URL. */
        lateinit var url: String

        // Before any test's application starts: MyApp builds its API client at start. A class
        // that serves other data declares its own startServer, which hides this one.
        @JvmStatic
        @BeforeClass
        fun startServer() = serve(File("stubs/server/news-data.json"))

        fun serve(data: File) {
            server = NewsServer(data)
            url = server.start()
            previousUrl = System.setProperty("news.api.url", url)
        }

        // The other tests' setting (nothing listens there) comes back.
        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            previousUrl?.let { System.setProperty("news.api.url", it) } ?: System.clearProperty("news.api.url")
        }
    }

    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val prefs = app.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)

    // The platform creates the manifest's providers before the activity; Robolectric leaves that
    // to its host.
    @Before
    fun setUpProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** An activity started as the platform starts it; the test's end ends it. */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it }

    protected fun start(): MainActivity = launch(MainActivity::class.java).get()

    // Robolectric leaves a test's activities alive, and AppCompat recreates every live one when the
    // night mode changes; they are ended as the platform ends them.
    @After
    fun endActivities() = started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    /**
     * Waits up to 10 s for condition, idling the main looper. The device's clock stands still unless something moves
     * it; work that a delayed message ends, such as Picasso's batch delay before it hands a picture on, is given
     * deviceTime of it on each try, as a device would let it pass.
     */
    protected fun waitFor(deviceTime: Duration = Duration.ZERO, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            if (deviceTime.isZero) ShadowLooper.idleMainLooper() else shadowOf(Looper.getMainLooper()).idleFor(deviceTime)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** A finger's touch, down and up, at the middle of the view's place on the screen, sent through its window. */
    protected fun tap(view: View) {
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    /** Runs block with a Picasso that answers https://media.example/ with a small picture; the default one comes back. */
    protected fun withPictures(block: () -> Unit) {
        val before = ReflectionHelpers.getStaticField<Picasso?>(Picasso::class.java, "singleton")
        val pictures = Picasso.Builder(app).addRequestHandler(object : RequestHandler() {
            override fun canHandleRequest(data: Request) = data.uri.host == "media.example"
            override fun load(request: Request, networkPolicy: Int) =
                Result(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK)
        }).build()
        ReflectionHelpers.setStaticField(Picasso::class.java, "singleton", null)
        Picasso.setSingletonInstance(pictures)
        try {
            block()
        } finally {
            ReflectionHelpers.setStaticField(Picasso::class.java, "singleton", before)
            pictures.shutdown()
        }
    }

    protected fun currentFragment(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** One call to the stand-in server, as the app would make it. */
    protected fun call(method: String, path: String, body: String = ""): JsonObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (method == "POST") {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }
}
