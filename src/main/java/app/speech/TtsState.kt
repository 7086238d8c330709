package app.speech

import android.speech.tts.TextToSpeech

/** The one text-to-speech engine of the process, whether it is ready and whether it speaks. */
object TtsState {
    var tts: TextToSpeech? = null
    var isReady = false
    var isSpeaking = false
}
