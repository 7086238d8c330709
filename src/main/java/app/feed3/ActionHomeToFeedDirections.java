/*
 * A navigation request from the home screen to the feed, carrying a category id, a news id, a
 * featured flag and an origin label. getActionId names the navigation action, and getArguments
 * packs the four values into a Bundle under fixed string keys. equals and hashCode cover all four
 * values, so two requests built from the same values compare equal.
 */
package app.feed3;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ralnevo.Shortsnews.R;

public final class ActionHomeToFeedDirections implements NavDirections {
    public final int categoryId;
    public final boolean isFeatured;
    public final int newsId;
    public final String from;

    public ActionHomeToFeedDirections(int categoryId, int newsId, String from, boolean isFeatured) {
        this.categoryId = categoryId;
        this.isFeatured = isFeatured;
        this.newsId = newsId;
        this.from = from;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHomeToFeedDirections)) {
            return false;
        } else {
            ActionHomeToFeedDirections that = (ActionHomeToFeedDirections) other;
            if (this.categoryId != that.categoryId) {
                return false;
            } else if (this.isFeatured != that.isFeatured) {
                return false;
            } else if (this.newsId != that.newsId) {
                return false;
            } else {
                // A null from makes both equals and hashCode throw NullPointerException.
                return this.from.equals(that.from);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme with the Boolean hash values 1231 and 1237.
        // Example: categoryId 2, featured true, newsId 5 gives ((2·31+1231)·31+5)·31 = 1242728,
        // plus from's hash.
        int result = (this.categoryId * 31 + (this.isFeatured ? 1231 : 1237)) * 31;
        return ((result + this.newsId) * 31 + this.from.hashCode());
    }

    @Override
    public String toString() {
        int categoryId = this.categoryId;
        boolean isFeatured = this.isFeatured;
        int newsId = this.newsId;
        String from = this.from;
        return "ActionHomeFragmentToFeedFragment(categoryId=" + categoryId + ", isFeatured=" + isFeatured + ", newsId=" + newsId + ", from=" + from + ")";
    }

    @Override
    public int getActionId() {
        return R.id.action_home_to_feed;
    }

    @Override
    public Bundle getArguments() {
        // Each call builds a new Bundle, so a caller can change the result without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", this.categoryId);
        bundle.putBoolean("isFeatured", this.isFeatured);
        bundle.putInt("newsId", this.newsId);
        bundle.putString("from", this.from);
        return bundle;
    }
}
