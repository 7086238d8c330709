/*
 * Maps a slider position to a text size label, saves it under news_text_size in private
 * preferences and makes the feed adapter rebind every row.
 */
package app.feed3

import android.content.Context
import android.content.SharedPreferences
import com.google.android.material.slider.Slider
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

// Stores the chosen news text size and redraws the feed.
class TextSizeSliderListener(private val sizes: List<String>, private val fragment: FeedFragment) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The float value is truncated to an index into sizes, so 2.0 selects sizes[2]; a value
        // past the list's last index throws.
        val size = sizes[value.toInt()]
        val context: Context = fragment.requireContext()
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("news_text_size", size)
        editor.apply()
        fragment.feedAdapter.notifyDataSetChanged()
    }
}
