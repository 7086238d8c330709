package app.feed2

import android.view.View
import com.ralnevo.Shortsnews.data.local.entity.BookmarkEntity

/** A bookmark row's tap (kind 0): hands the row's bookmark to the adapter's onItemClick. */
class BookmarkItemClickListener(
    private val adapter: BookmarkAdapter,
    private val holder: BookmarkViewHolder,
    private val item: BookmarkEntity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick(item)
    }
}
