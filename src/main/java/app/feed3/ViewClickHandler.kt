package app.feed3

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** A toolbar's back arrow (kinds 3 notifications, 4 page, 5 pages): goes back one screen. */
class ViewClickHandler(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
