/*
 * Routes clicks for several screens through one View.OnClickListener. onClick switches on kind,
 * casts target and argument to the types that kind expects, and then either forwards to an adapter
 * callback or does the work itself: opening a news link in a Custom Tab, starting or stopping
 * text-to-speech, selecting a language, or running a handler. Any kind outside 0 to 7 is treated
 * as an up navigation. A kind paired with the wrong objects fails with a ClassCastException when
 * the view is clicked, not when the listener is built. The speech kind reads and writes the shared
 * TtsState object, so its speaking flag is common to every feed row.
 */
package app.feed2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import actions.ViewClickRunner
import app.feed3.ViewClickHandler
import app.listeners.HtmlHelper
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.data.local.entity.NotificationEntity
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import com.ralnevo.Shortsnews.data.remote.model.Pages
import app.speech.TtsState

/*
 * Shared click listener: [kind] selects the action, [target] and [argument]
 * are the objects captured for that action.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts run on every click, so target and argument must match the types of the chosen
        // kind.
        when (kind) {
            0 -> (target as BookmarkAdapter).onRemoveClick(argument as BookmarkEntity)
            1 -> (target as CategoryAdapter).onCategoryClick(argument as CategoryDto)
            // Kind 2 opens the news URL in a Custom Tab with a black toolbar. An empty url makes
            // the click do nothing.
            2 -> { val news = target as NewsEntity
                 val context = argument as Context
                 if (news.url.isNotEmpty()) {
                     val url = news.url
                     CustomTabsIntent.Builder()
                         .setDefaultColorSchemeParams(
                             CustomTabColorSchemeParams.Builder()
                                 .setToolbarColor(ContextCompat.getColor(context, R.color.black))
                                 .build()
                         )
                         .build()
                         .also { it.launchUrl(context, Uri.parse(url)) }
                 } }
            // Kind 3 toggles speech for one feed page. The choice rests on the global
            // TtsState.isSpeaking and not on this row, and only this holder's button icon is
            // changed.
            3 -> { val holder = target as FeedPageViewHolder
                 val newsItem = argument as NewsEntity
        
                 if (TtsState.isSpeaking) {
                     // The engine is stopped only when it is ready, and isSpeaking is cleared so
                     // the next tap starts speaking again.
                     if (TtsState.isReady && TtsState.isSpeaking) {
                         TtsState.tts?.stop()
                         TtsState.isSpeaking = false
                     }
        
                     // The icon switches to play whether or not the engine was ready to stop.
                     holder.binding.speakButton.setImageResource(R.drawable.ic_play)
                 } else {
                     val rawHtml = newsItem.content
        
                     // Null or empty content gives "", so only the title followed by ". " is
                     // spoken.
                     val cleanContent = if (!rawHtml.isNullOrEmpty()) {
                         // On API 24 and above the HTML goes through HtmlHelper.fromHtml; older
                         // versions use Html.fromHtml. toString drops the markup and trim removes
                         // the surrounding whitespace.
                         val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                             HtmlHelper.fromHtml(rawHtml)
                         } else {
                             Html.fromHtml(rawHtml)
                         }
                         spanned.toString().trim()
                     } else {
                         ""
                     }
        
                     // For example, title "Rain" with content "<p>Heavy</p>" gives "Rain. Heavy".
                     val fullText = "${newsItem.title}. $cleanContent"
        
                     // When the engine is not ready, nothing is spoken and isSpeaking stays false,
                     // but the icon below still switches to pause.
                     if (TtsState.isReady) {
                         if (TtsState.isReady && TtsState.isSpeaking) {
                             TtsState.tts?.stop()
                             TtsState.isSpeaking = false
                         }
        
                         // The flag is set before speak. QUEUE_FLUSH drops any queued utterance,
                         // and both params and the utterance id are passed as null.
                         TtsState.isSpeaking = true
                         TtsState.tts?.speak(
                             fullText,
                             TextToSpeech.QUEUE_FLUSH,
                             null,
                             null
                         )
                     }
        
                     holder.binding.speakButton.setImageResource(R.drawable.ic_pause)
                 }
             }
            // Kind 4 acts only when the code changes, so tapping the language that is already
            // selected does nothing. notifyDataSetChanged rebinds every row, so the old and the
            // new selection both redraw.
            4 -> { val adapter = target as LanguageAdapter
                 val selectedLanguage = argument as LanguageDto
                 if (adapter.selectedCode != selectedLanguage.code) {
                     adapter.selectedCode = selectedLanguage.code
                     adapter.onLanguageSelected(selectedLanguage)
                     adapter.notifyDataSetChanged()
                 } }
            5 -> (target as NotificationAdapter).onDeleteClick(argument as NotificationEntity)
            6 -> (target as PagesAdapter).onPageClick(argument as Pages)
            // Kind 7 passes the clicked view to the handler, and runner.finish(1) is called only
            // after the handler returns.
            7 -> { val runner = target as ViewClickRunner
                 (argument as ViewClickHandler).onClick(view)
                 runner.finish(1) }
            else -> NavigationUI.navigateUp(target as NavController, argument as AppBarConfiguration)
        }
    }
}
