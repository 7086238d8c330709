/*
 * Builds an alert titled with the category name. Its OK button navigates to the feed with the
 * category id. newInstance stores both values under the keys the dialog reads back.
 */
package com.ralnevo.Shortsnews.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.ralnevo.Shortsnews.R

/** A category picked on the home screen: its name, and the way to its news feed. */
class CategoryDialogFragment : DialogFragment() {

    /**
     * Arguments are read only when the dialog is built, and requireArguments throws
     * IllegalStateException if none were set, so create the dialog through newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("name"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                findNavController().navigate(R.id.action_home_to_feed, bundleOf("categoryId" to args.getInt("id")))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance(id: Int, name: String) = CategoryDialogFragment().apply {
            arguments = bundleOf("id" to id, "name" to name)
        }
    }
}
