/*
 * Describes the navigation action from the pages screen to the page-detail screen, carrying a
 * title and content. A navigation controller reads actionId to select the action and arguments to
 * get the Bundle that goes to the destination.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnevo.Shortsnews.R

class PagesToPageDetailDirections(val title: String, val content: String) : NavDirections {
    override fun equals(other: Any?): Boolean {
                    if (this === other) return true

                    if (other !is PagesToPageDetailDirections) return false

                    if (title != other.title) return false
                    if (content != other.content) return false

                    return true
                }

    /**
     * The destination is resolved from this action id in the navigation graph.
     */
    override val actionId: Int
        get() = R.id.action_pagesFragment_to_pageDetailFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read. The keys "title" and "content" must match the
            // keys read on the receiving side.
            val result = Bundle()
            result.putString("title", title)
            result.putString("content", content)
            return result
        }

    override fun hashCode(): Int {
                    // Hashes the two fields that equals compares, so directions that are equal
                    // also have equal hashes.
                    var result = title.hashCode()
                    result = 31 * result + content.hashCode()
                    return result
                }

    override fun toString(): String = "ActionPagesFragmentToPageDetailFragment(title=$title, content=$content)"
}
