package app.compose

import androidx.appcompat.app.AlertDialog
import com.ralnevo.Shortsnews.ui.fragment.SettingsFragment

/** The share flow's receiver: the settings screen that shares, and the dialog shown meanwhile. */
class ShareCallback(val fragment: SettingsFragment, val dialog: AlertDialog)
