package app.dialog

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** Builds the small dialog shown while a screen is being opened: a spinner, not cancelable. */
class LoadingDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId) {
    fun setLoadingView() = apply { setView(ProgressBar(context)) }

    fun setNotCancelable() = apply { setCancelable(false) }
}
