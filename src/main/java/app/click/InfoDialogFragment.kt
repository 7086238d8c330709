/*
 * Shows a title, a summary, an optional remote image and an optional action button in a full-width
 * dialog without a title bar. The secondary constructor stores the four values in the fragment
 * arguments, and the read-only properties read them back. onCreateDialog inflates the layout,
 * fills it from those properties and sizes the window. The image and the action button are hidden
 * when their value is null or empty.
 */
package app.click

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ralnevo.Shortsnews.R
import com.squareup.picasso.Picasso

// The values are kept in the arguments, so the fragment manager can recreate the dialog with the
// no-argument constructor, e.g. after a rotation.
class InfoDialogFragment() : DialogFragment() {
    constructor(title: String, summary: String, imageUrl: String?, actionUrl: String?) : this() {
        arguments = bundleOf("title" to title, "summary" to summary, "imageUrl" to imageUrl, "actionUrl" to actionUrl)
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. A missing
     * title or summary becomes an empty string, while the two URLs stay null.
     */
    val title: String get() = requireArguments().getString("title").orEmpty()
    val summary: String get() = requireArguments().getString("summary").orEmpty()
    val imageUrl: String? get() = requireArguments().getString("imageUrl")
    val actionUrl: String? get() = requireArguments().getString("actionUrl")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent because it becomes the dialog's content view
        // below.
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_info, null)

        // Find views
        val titleTextView = dialogLayout.findViewById<TextView>(R.id.tv_dialog_title)
        val summaryTextView = dialogLayout.findViewById<TextView>(R.id.tv_dialog_summary)
        val imageView = dialogLayout.findViewById<ImageView>(R.id.iv_dialog_image)
        val imageContainer = dialogLayout.findViewById<CardView>(R.id.fl_dialog_image_container)
        val actionButton = dialogLayout.findViewById<Button>(R.id.bt_dialog_action)
        val closeButton = dialogLayout.findViewById<Button>(R.id.bt_dialog_close)

        // Populate data
        titleTextView.text = title
        summaryTextView.text = summary

        if (imageUrl.isNullOrEmpty()) {
            imageContainer.visibility = View.GONE
        } else {
            imageContainer.visibility = View.VISIBLE
            // The image name is appended to a fixed uploads path, and no completion callback is
            // passed.
            Picasso
                .get()
                .load("https://media.example/uploads/${imageUrl}")
                .into(imageView, null)
        }

        if (actionUrl.isNullOrEmpty()) {
            actionButton.visibility = View.GONE
        } else {
            actionButton.visibility = View.VISIBLE
            actionButton.setOnClickListener(UrlClickListener(this, 0))
        }

        closeButton.setOnClickListener(UrlClickListener(this, 1))

        // Build the dialog
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogLayout)

        // Make the dialog wider
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This is a 16 dp margin in pixels for each side. At density 2.0 it is 32 px, so a 1080 px
        // wide screen gives a 1016 px wide window.
        val margin = (16 * resources.displayMetrics.density).toInt()
        val width = resources.displayMetrics.widthPixels - (margin * 2)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }
}
