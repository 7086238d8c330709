/*
 * Turns FCM data messages into stored records and system notifications. A "news" message is
 * handled only when its language code equals the user's saved code, which falls back to "en". A
 * "normal" message is always handled, and any other type is ignored. Each handled message becomes
 * a NotificationEntity that is saved on an IO coroutine, and then showNotification builds the tap
 * intent, may load an image, makes sure the channel exists and posts the notification.
 */
package com.ralnevo.Shortsnews.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors
import di.NotificationSaverEntryPoint
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * FirebaseMessagingService calls this on a worker thread, which is why showNotification can
     * load the image synchronously.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val context = applicationContext

        // ✅ Get selected language_code and name from SharedPreferences
        val sharedPrefs = context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
        val languageId = sharedPrefs.getInt("language_id", -1)
        val languageCode = sharedPrefs.getString("language_code", null)
        val languageName = sharedPrefs.getString("language_name", null)
        // A language is kept only if all three preferences are present. For example, a saved id of
        // 3 with no saved code gives null, so "en" is used.
        val selectedLang: LanguageDto? = if (languageId != -1 && languageCode != null && languageName != null) {
            LanguageDto(id=languageId, code=languageCode, name=languageName, image = "", isRtl = false, created_at = "", updated_at = "")
        } else null
        // ✅ Get selected language code
        val selectedLanguage = selectedLang?.code ?: "en"


        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            NotificationSaverEntryPoint::class.java
        )

        val repository = entryPoint.notificationRepository()

        val data = remoteMessage.data
        // A message with no data payload is neither saved nor shown.
        if (data.isEmpty()) return
        Log.d("FCM", "Received FCM data: $data")

        val type = data["type"]

        if (type == "news") {
            // --- Validate required fields ---
            val notifLang = data["language"]?.trim() ?: return
            // The codes must be equal: a notification in "en" shows only to a user who chose "en".
            Log.d("FCM", "User selected language: $selectedLanguage, Notification language: $notifLang")

            // ✅ Only show notification if user selected this language
            if (selectedLanguage != notifLang) {
                Log.d("FCM", "Notification skipped: $notifLang not selected by user.")
                return
            }
            // A missing news_id, or one that trims to blank such as "  ", drops the message before
            // anything is saved or shown.
            val newsId = data["news_id"]?.trim() ?: return
            if (newsId.isBlank()) return

            // A missing id becomes "", which toIntOrNull turns into null in the entity.
            val notifLanguageId = data["language_id"] ?: ""
            val categoryId = data["category_id"] ?: ""
            val title = data["title"] ?: ""
            val body = data["body"] ?: ""
            // The HTML is reduced to plain text only for display, and the entity keeps the raw
            // body. For example, "<b>Hi</b> there" is shown as "Hi there".
            val cleanBody = if (body.isEmpty()) "" else {
                // API 24 and above use the flagged overload, and older versions use the
                // single-argument form.
                val rawSpan = Build.VERSION.SDK_INT.let { api ->
                    if (api >= Build.VERSION_CODES.N) Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
                    else @Suppress("DEPRECATION") Html.fromHtml(body)
                }
                rawSpan.toString().trim()
            }
            val category = data["category"] ?: ""
            val imagePath = data["image"] ?: ""
            val source = data["source"] ?: ""
            // The link is stored as the entity's url.
            val shortUrl = data["url"] ?: ""
            val createdRaw = data["created_at"] ?: ""

            // Optional: parse server timestamp, fallback to now
            val createdAtMillis = try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(createdRaw)?.time
            } catch (e: Exception) { null } ?: System.currentTimeMillis()

            // --- Create NotificationEntity ---
            val notificationEntity = NotificationEntity(
                id = newsId,
                language_id = notifLanguageId.toIntOrNull(),
                category_id = categoryId.toIntOrNull(),
                title = title,
                content = body,
                category = category,
                image = imagePath,
                source = source,
                url = shortUrl,
                type = "news",
                isRead = false,
                publishAt = createdRaw,
                savedAt = System.currentTimeMillis()
            )
            Log.d("FCM", "Prepared NotificationEntity: $notificationEntity")
            // --- Save in background (IO) ---
            CoroutineScope(Dispatchers.IO).launch {
                // The save is started without waiting, so the notification below is shown whether
                // or not the save has finished.
                repository.saveNotificationAndEnforceLimit(notificationEntity)
            }
            showNotification(title, cleanBody, newsId, imagePath, type)
        } else if (type == "normal") {
            // Normal messages skip the language check, and a missing title falls back to "New
            // Notification".
            val title = data["title"] ?: "New Notification"
            val body = data["body"] ?: ""

            val cleanBody = if (body.isEmpty()) "" else {
                val rawSpan = Build.VERSION.SDK_INT.let { api ->
                    if (api >= Build.VERSION_CODES.N) Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
                    else @Suppress("DEPRECATION") Html.fromHtml(body)
                }
                rawSpan.toString().trim()
            }

            val shortUrl = data["url"] ?: ""       // optional
            val imagePath = data["image"] ?: ""      // optional

            // A random UUID makes every normal message a new record, even when the same title and
            // body arrive twice.
            val notificationEntity = NotificationEntity(
                id = "normal_${UUID.randomUUID()}",
                language_id = null,
                category_id = null,
                title = title,
                content = body,
                category = null,
                image = imagePath,
                source = null,
                url = shortUrl,
                type = "normal",
                isRead = false,
                publishAt = null,
                savedAt = System.currentTimeMillis()
            )

            CoroutineScope(Dispatchers.IO).launch {
                repository.saveNotificationAndEnforceLimit(notificationEntity)
            }

            // A null newsId makes showNotification build a plain intent with no extras.
            showNotification(title, cleanBody, null, imagePath, type)
        }

    }

    override fun onNewToken(token: String) {
        Log.d("FCM", "New Token: $token")
    }

    /**
     * Builds and posts one notification. The tap target is MainActivity, carrying extras only when
     * newsId is given. The image is optional, and the channel is made sure to exist before
     * posting.
     */
    fun showNotification(
        title: String,
        body: String,
        newsId: String?,
        imagePath: String,
        type: String?
    ) {
        val channelId = getString(R.string.default_notification_channel_id)
        // toInt keeps the low 32 bits of the millisecond clock, so the value can be negative. It
        // is both the notify id and the PendingIntent request code.
        val notificationId = System.currentTimeMillis().toInt()
        // Strips an optional "news_" prefix, e.g. "news_42" gives 42; if what remains is not a
        // number, the id is null and a tap opens MainActivity at its start.
        val numericNewsId = newsId?.removePrefix("news_")?.toIntOrNull() // Handle null case

        // Create intent


        val intent = if (newsId != null) {
            Intent(this, MainActivity::class.java).apply {
                putExtra("newsId", numericNewsId)
                putExtra("from", "notification")
                putExtra("type", type)
                // With CLEAR_TOP and SINGLE_TOP, a MainActivity already on top receives this
                // intent through onNewIntent instead of a new instance being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        } else {
            // Case without newsId
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }


        // A distinct request code per notification keeps each one's extras
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // PRIORITY_HIGH matters below API 26. From API 26 on, the channel's IMPORTANCE_HIGH
        // decides how the notification is shown.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_shorts)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (imagePath.isNotEmpty()) {
            try {
                val base = "https://media.example/uploads/"
                val url = base + imagePath
                // Picasso's get() blocks the calling thread until the image loads. If it fails
                // with IOException, the notification is posted without a picture.
                val bitmap = Picasso.get().load(url).get()

                builder.setLargeIcon(bitmap)
                    .setStyle(NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                        .setSummaryText(body)
                    )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This is called on every notification. Re-creating an existing channel id does not reset
        // the importance the user has chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Default Notifications", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Default notification channel"
                enableLights(true); lightColor = Color.RED; enableVibration(true)
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, nothing is posted when notifications are off. The save the
            // caller already launched still goes ahead.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                Log.w("FCM", "Notifications are disabled"); return
            }
        }

        // A later notification posted with the same id replaces this one instead of adding a new
        // one.
        notificationManager.notify(notificationId, builder.build())


    }
}
