/*
 * Runs a news item action in FeedFragment. Mode 0 opens a slider dialog for the stored text size
 * and ignores the item. Any other mode fills the detail layout with the item's title, HTML content
 * reduced to plain text, and its image. That view is handed to CustomAdBinding with the image
 * request.
 */
package app.feed3

import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import app.compose.CustomAdBinding
import app.dialog.ContentDialog
import app.listeners.HtmlHelper
import com.squareup.picasso.Picasso as ImageLoader
import com.google.android.material.slider.Slider
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.local.entity.NewsEntity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

/**
 * Handles a news item action in FeedFragment.
 *
 * mode=0 -> text-size dialog | else -> detail dialog for the item
 */
class NewsItemCallback(
    private val mode: Int,
    private val fragment: FeedFragment
) : (NewsEntity) -> Unit {
    override fun invoke(item: NewsEntity) {
        when (mode) {
            0 -> {
                val dialog = ContentDialog(fragment.requireContext())
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_text_size, null)
                val slider = dialogView.findViewById<Slider>(R.id.slider)
                val sizes = listOf("small", "medium", "large", "xlarge")
                val prefs = fragment.requireContext().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
                val current = prefs.getString("news_text_size", "medium")
                // The slider position is the index into sizes. A stored "large" gives index 2, so
                // slider value 2.0. A missing value falls back to "medium", giving 1.0.
                val currentIndex = sizes.indexOf(current ?: "medium")
                slider.value = currentIndex.toFloat()
                // TextSizeSliderListener receives the same sizes list, so the slider's index and
                // the saved name stay in step.
                slider.addOnChangeListener(TextSizeSliderListener(sizes, fragment))
                dialog.setContentView(dialogView)
                dialog.show()
            }
            else -> {
                val dialogView = fragment.layoutInflater.inflate(R.layout.view_news_detailed_dialog, null)
                val title = dialogView.findViewById<TextView>(R.id.title)
                val content = dialogView.findViewById<TextView>(R.id.content)
                val detailTitle = dialogView.findViewById<TextView>(R.id.detailTitle)
                val imageView = dialogView.findViewById<ImageView>(R.id.image)
                // The header text is the detailedNews string formatted with the app name.
                detailTitle.text = fragment.getString(
                    R.string.detailedNews,
                    fragment.getString(R.string.app_name)
                )
                title.text = item.title
                // A null or empty content field yields an empty body and skips HTML parsing.
                val rawContent = item.content ?: ""
                val plainText = if (rawContent.isNotEmpty()) {
                    // API 24 and up goes through HtmlHelper; older devices use the one-argument
                    // Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        // HTML markup is stripped and trim drops surrounding whitespace, so
                        // "<p>Hi</p>" shows as Hi.
                        HtmlHelper.fromHtml(rawContent).toString().trim()
                    else
                        Html.fromHtml(rawContent).toString().trim()
                } else ""
                content.text = plainText
                // item.image is appended unchanged to a fixed upload path, so it must already be a
                // relative file name.
                val imageUrl = "https://cdn.example/app/uploads/" + item.image
                val request = ImageLoader.get().load(imageUrl)
                // The CustomAdBinding callback gets both the fragment and the inflated dialog
                // view. It is told when loading into imageView ends.
                request.into(imageView, CustomAdBinding(13, fragment, dialogView))
            }
        }
    }
}
