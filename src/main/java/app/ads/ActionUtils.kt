/*
 * Turns an ad's action type and target into an Android intent launch, and turns a stored timestamp
 * into a short relative-age label. Neither function keeps state; a failed launch shows a toast and
 * bad date input yields an empty string.
 */
package app.ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ActionUtils {
    fun openAction(context: Context, intentType: String, target: String) {
        // Matching ignores case, so "URL" and "Url" both open the link; any other value, including
        // an empty one, only shows the unknown-action toast.
        when (intentType.lowercase()) {
            "url" -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(target)
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No app found to handle this action", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            "call" -> {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    data = Uri.parse("tel:$target")
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No app found to handle this action", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            "whatsapp" -> {
                val uri = "https://wa.me/$target"
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri.toUri()
                    // The package pin sends the first attempt only to that app; if none resolves,
                    // the catch retries the same https link unpinned so a browser can take it.
                    setPackage("com.whatsapp")
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val genericIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                    try {
                        context.startActivity(genericIntent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(context, "No app found to handle this action", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                Toast.makeText(context, "Unknown action", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The string is read in the device's default zone and locale; a null parse result and a
     * ParseException both return "".
     */
    fun formatTimeAgo(dateString: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        val date = try {
            format.parse(dateString) ?: return ""
        } catch (e: ParseException) {
            return ""
        }

        val past = date.time
        val now = System.currentTimeMillis()
        // Each unit truncates the one before it: 7,250 seconds gives 120 minutes and 2 hours, so
        // the label is "2 hours ago". A future timestamp gives negative seconds and lands in "Just
        // now".
        val seconds = (now - past) / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7

        return when {
            seconds < 60 -> "Just now"
            minutes < 60 -> "$minutes minute${if (minutes == 1L) "" else "s"} ago"
            hours < 24 -> "$hours hour${if (hours == 1L) "" else "s"} ago"
            days < 7 -> "$days day${if (days == 1L) "" else "s"} ago"
            // Weeks cover 7 to 27 days; from 28 days the absolute date is printed instead.
            weeks < 4 -> "$weeks week${if (weeks == 1L) "" else "s"} ago"
            else -> {
                val targetCal = Calendar.getInstance().apply { time = date }
                val nowCal = Calendar.getInstance()

                // The year is left off only within the current calendar year, e.g. "09:15 AM,
                // March 04" in an English locale.
                val sameYear = nowCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)

                val pattern =
                    if (sameYear) {
                        "hh:mm a, MMMM dd"
                    } else {
                        "hh:mm a, MMMM dd, yyyy"
                    }
                SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            }
        }
    }
}
