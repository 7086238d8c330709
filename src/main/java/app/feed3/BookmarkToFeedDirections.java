/*
 * Describes the navigation action from the bookmarks screen to the feed, carrying one news id.
 * getArguments builds the bundle passed to the destination, and equals, hashCode and toString all
 * depend only on newsId because the other three arguments never change.
 */
package app.feed3;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ralnevo.Shortsnews.R;

public final class BookmarkToFeedDirections implements NavDirections {
    public final int newsId;

    public BookmarkToFeedDirections(int newsId) {
        this.newsId = newsId;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only the type and newsId are compared.
        if (this != o) {
            if (!(o instanceof BookmarkToFeedDirections)) {
                return false;
            }
            BookmarkToFeedDirections other = (BookmarkToFeedDirections) o;
            if (newsId != other.newsId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_bookmarks_to_feed;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // categoryId -1 and isFeatured false are the same for every bookmark action, so only
        // newsId varies between instances.
        bundle.putInt("categoryId", -1);
        bundle.putBoolean("isFeatured", false);
        bundle.putInt("newsId", newsId);
        bundle.putString("from", "bookmark");
        return bundle;
    }

    /**
     * Equal instances get equal hashes because only newsId feeds in; for example, newsId 0 gives
     * 37386 * 31 + 2005378358 = 2006537324, and larger ids wrap on int overflow.
     */
    @Override
    public int hashCode() {
        // the fixed arguments are folded into the constants
        return (37386 + newsId) * 31 + 2005378358;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionBookmarkFragmentToFeedFragment(categoryId=-1, isFeatured=false, newsId=");
        stringBuilder.append(newsId);
        stringBuilder.append(", from=bookmark)");
        return stringBuilder.toString();
    }
}
