package app.dialog

import android.app.Dialog
import android.content.Context

/** A plain dialog that shows the view it is given. */
class ContentDialog(context: Context) : Dialog(context)
