/*
 * Downloads an image over HTTP, decodes it into a bitmap and hands it to ImageSaver to write into
 * the given file. It returns that file on success, or null after logging when an IOException
 * occurs.
 */
package app.ads

import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class ImageDownloader(private val url: String, private val file: File) {
    /**
     * Connecting, reading and writing all run on the calling thread. Exceptions other than
     * IOException are not caught here and reach the caller.
     */
    fun download(): File? {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()

            val inputStream = connection.inputStream
            // The stream is closed and the connection let go once the bitmap is read, or fails.
            val bitmap = try {
                BitmapFactory.decodeStream(inputStream)
            } finally {
                inputStream.close()
                connection.disconnect()
            }
            ImageSaver.saveBitmap(bitmap!!, file)
            return file
        } catch (e: IOException) {
            Log.e("ImageCacheManager", "Error downloading image: " + e.message)
        }
        return null
    }
}
