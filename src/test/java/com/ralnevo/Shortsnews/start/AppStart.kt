package com.ralnevo.Shortsnews.start

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ralnevo.Shortsnews.ui.MainActivity
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.NewsServer
import java.io.File

/**
 * The start command (README; not part of the test run): runs MyApp and MainActivity under
 * Robolectric, the app's host here, against the stand-in news server, and saves a picture of the
 * screen it shows as target/screens/<destination>.png. With -Dlanguage=CODE,ID that language is
 * saved first, so home opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        private val server = NewsServer()

        // Before the application starts: MyApp builds its API client at start.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("news.api.url", server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        System.getProperty("language")?.split(",")?.let { (code, id) ->
            RuntimeEnvironment.getApplication().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE).edit()
                .putString("language_code", code).putString("language_name", code).putInt("language_id", id.toInt()).commit()
        }
        // The platform creates the manifest's providers before the activity; here the host does.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val name = activity.resources.getResourceEntryName(activity.navController.currentDestination!!.id)
        val file = File("target/screens", "$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the screen shown: ${file.absolutePath}")
    }
}
