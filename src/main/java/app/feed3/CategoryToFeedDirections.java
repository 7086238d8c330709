/*
 * Describes the navigation action from the category screen to the feed, carrying a category id and
 * a source string, with isFeatured fixed at false and newsId at -1. getArguments, equals, hashCode
 * and toString are all built from those two fields, so instances with the same id and source are
 * interchangeable.
 */
package app.feed3;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ralnevo.Shortsnews.R;

public final class CategoryToFeedDirections implements NavDirections {
    public final int categoryId;
    public final String source;

    /**
     * source is stored as given; equals and hashCode call methods on it, so it must not be null.
     */
    public CategoryToFeedDirections(int categoryId, String source) {
        this.categoryId = categoryId;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CategoryToFeedDirections)) {
                return false;
            }
            CategoryToFeedDirections other = (CategoryToFeedDirections) o;
            if (categoryId != other.categoryId) {
                return false;
            }
            if (!source.equals(other.source)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_category_to_feed;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putBoolean("isFeatured", false);
        bundle.putInt("newsId", -1);
        // The caller-supplied source becomes the "from" argument, which the bookmark action
        // instead fixes to "bookmark".
        bundle.putString("from", source);
        return bundle;
    }

    @Override
    public int hashCode() {
        // 1237 is the hash of isFeatured=false, -1 the hash of newsId=-1
        int n = 31 * (31 * categoryId + 1237) + -1;
        // Worked example: categoryId 2 and source "a" give 31 * (62 + 1237) - 1 = 40268, then
        // 40268 * 31 + 97 = 1248405.
        return n * 31 + source.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionCategoryFragmentToFeedFragment(categoryId=");
        stringBuilder.append(categoryId);
        stringBuilder.append(", isFeatured=");
        stringBuilder.append("false");
        stringBuilder.append(", newsId=");
        stringBuilder.append(-1);
        stringBuilder.append(", from=");
        stringBuilder.append(source);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
