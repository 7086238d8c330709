/*
 * Checks the generated navigation directions. Each direction must carry the action id that the
 * graph declares. Its argument bundle, read back through the target's fromBundle, must yield
 * exactly the arguments the opened screen will see, including the values the target fills in when
 * a direction leaves them out.
 */
package app.feed3

import android.os.Bundle
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.ui.fragment.BookmarkFragmentDirections
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the smaller screens hand to the screen they open, read back as that screen reads it. */
@RunWith(RobolectricTestRunner::class)
class ScreenArgsTest {

    @Test
    fun feedOpensAtTheStoryOrCategoryTapped() {
        // Category 3 and isFeatured true are passed in, yet the feed reads -1 and false. So this
        // action carries only the news id and the from tag, and the rest fall to the feed's
        // defaults.
        val bookmark = BookmarkFragmentDirections.actionBookmarksToFeed(3, 42, "bookmark", isFeatured = true)
        assertEquals(R.id.action_bookmarks_to_feed, bookmark.actionId)
        assertEquals(FeedFragmentArgs(-1, 42, "bookmark", false), FeedFragmentArgs.fromBundle(bookmark.arguments))

        // This direction takes only a news id; its from value comes out as notification without
        // being passed.
        val notification = ActionNotificationToFeedDirections(7)
        assertEquals(R.id.action_notification_to_feed, notification.actionId)
        assertEquals(FeedFragmentArgs(-1, 7, "notification", false), FeedFragmentArgs.fromBundle(notification.arguments))

        // categoryName is accepted by the direction but has no field in FeedFragmentArgs, and from
        // falls back to home.
        val category = CategoryFragmentDirections.actionCategoryToFeed(5, isFeatured = false, categoryName = "Sport")
        assertEquals(R.id.action_category_to_feed, category.actionId)
        assertEquals(FeedFragmentArgs(5, -1, "home", false), FeedFragmentArgs.fromBundle(category.arguments))
    }

    @Test
    fun pageOpensWithTitleAndContent() {
        val page = PagesToPageDetailDirections("About us", "<p>We write <a href=\"https://x.example\">news</a></p>")
        assertEquals(R.id.action_pagesFragment_to_pageDetailFragment, page.actionId)
        assertEquals(
            PageDetailFragmentArgs("About us", "<p>We write <a href=\"https://x.example\">news</a></p>"),
            PageDetailFragmentArgs.fromBundle(page.arguments)
        )
    }

    @Test(expected = IllegalArgumentException::class)
    fun pageWithoutContentIsRefused() {
        // A bundle with a title but no content must make fromBundle refuse it, so content has no
        // default.
        PageDetailFragmentArgs.fromBundle(Bundle().apply { putString("title", "About us") })
    }
}
