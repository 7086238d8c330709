/*
 * Adds equal left and right insets to every item, so neighbours sit twice apart: a spacing of 8
 * gives 16 between items.
 */
package app.feed3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Spacing Decoration
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
