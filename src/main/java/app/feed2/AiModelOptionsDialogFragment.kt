/*
 * Shows a story link in a dialog and opens it in a viewing app when OK is tapped. newInstance
 * stores the link under the "link" argument key, and onCreateDialog reads it back from there.
 */
package app.feed2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The story's link, to open. */
class AiModelOptionsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument becomes an empty string rather than null.
        val link = requireArguments().getString("link").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(link)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance(link: String) = AiModelOptionsDialogFragment().apply {
            arguments = bundleOf("link" to link)
        }
    }
}
