package app.feed3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.compose.ShareCallback
import app.listeners.DispatchRunnable
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment

/**
 * The settings rows: 1 the toolbar's back, 2 language, 5 rate on the store page, 6 share the app;
 * 0 about, 3 pages and 4 privacy open the pages list, which holds those pages.
 */
class SettingsClickListener(private val fragment: SettingsFragment, private val index: Int) :
    android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val context = fragment.requireContext()
        when (index) {
            1 -> fragment.findNavController().popBackStack()
            2 -> fragment.findNavController().navigate(R.id.languageSelectionFragment)
            // With no store app installed nothing opens, and settings stay shown.
            5 -> try {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                )
            } catch (e: ActivityNotFoundException) {
            }
            6 -> {
                // The picture is written off the main thread; ops 8 and 9 close the dialog.
                val dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).show()
                Thread(DispatchRunnable(DispatchRunnable.SHOW_SHARED, context, ShareCallback(fragment, dialog))).start()
            }
            else -> fragment.findNavController().navigate(R.id.pagesFragment)
        }
    }
}
