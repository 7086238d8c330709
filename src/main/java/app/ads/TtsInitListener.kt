/*
 * Finishes text-to-speech setup when the engine reports its init status: it records readiness in
 * TtsState and sets the engine's language from the saved code, or from the device default.
 */
package app.ads

import android.content.Context
import android.speech.tts.TextToSpeech
import app.speech.TtsState
import java.util.Locale

class TtsInitListener(
    val context: Context
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        TtsState.isReady = status == TextToSpeech.SUCCESS

        val sharedPreferences =
            context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
        val languageCode = sharedPreferences.getString("language_code", null)
        // A missing or empty saved code falls back to the device locale.
        val targetLocale = if (!languageCode.isNullOrEmpty()) {
            Locale(languageCode)
        } else {
            Locale.getDefault()
        }

        val ttsEngine = TtsState.tts
        // With no engine stored, result is null and no fallback is tried.
        val result = ttsEngine?.setLanguage(targetLocale)

        // Fall back to the default locale when the language is not available
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            TtsState.tts?.setLanguage(Locale.getDefault())
        }
    }
}
