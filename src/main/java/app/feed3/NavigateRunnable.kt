/*
 * Navigates from the home fragment with shared-element extras, then hands the dialog and mode to
 * DialogDismissRunnable.
 */
package app.feed3

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment

/** Navigates from home with shared elements, then closes the loading dialog. */
class NavigateRunnable(
    private val fragment: HomeFragment,
    private val directions: NavDirections,
    private val extras: FragmentNavigator.Extras,
    private val dialog: AlertDialog,
    private val mode: Int
) : Runnable {
    override fun run() {
        try {
            fragment.findNavController().navigate(directions, extras)
        } finally {
            // This runs in finally, so it still runs when navigate throws; that exception then
            // propagates to the caller.
            DialogDismissRunnable(dialog, mode).run()
        }
    }
}
