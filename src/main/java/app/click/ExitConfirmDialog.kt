/*
 * Builds the exit dialog's view in code rather than inflating a layout: a vertical column holding
 * a message and two buttons. Both buttons click through DialogButtonListener, which receives this
 * dialog and a selector: 0 for the rate button and 2 for the exit button.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralnevo.Shortsnews.R

/**
 * Asked on back from home: rate the app (onConfirm) or leave it (onCancel). Each button dismisses
 * the dialog first (DialogButtonListener).
 */
class ExitConfirmDialog(
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels. toInt truncates, so at density 1.5 this is 24 px, and at 2.625
        // it is 42 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.exit_message) })
            addView(Button(context).apply {
                setText(R.string.rate_app)
                // Passes this dialog, not the button, so the listener can reach onConfirm and
                // onCancel.
                setOnClickListener(DialogButtonListener(this@ExitConfirmDialog, 0))
            })
            addView(Button(context).apply {
                setText(R.string.exit)
                setOnClickListener(DialogButtonListener(this@ExitConfirmDialog, 2))
            })
        }
    }
}
