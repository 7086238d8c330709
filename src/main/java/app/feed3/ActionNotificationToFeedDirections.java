/*
 * A navigation request from the notification screen to the feed for a single news id. The other
 * arguments are fixed as categoryId -1, isFeatured false and from "notification", so equality,
 * hashing and the Bundle depend only on newsId.
 */
package app.feed3;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.ralnevo.Shortsnews.R;

import app.compose.ComposeUtils;

public final class ActionNotificationToFeedDirections implements NavDirections {
    public final int newsId;

    public ActionNotificationToFeedDirections(int newsId) {
        this.newsId = newsId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionNotificationToFeedDirections)) {
            return false;
        } else {
            ActionNotificationToFeedDirections that = (ActionNotificationToFeedDirections) other;
            return this.newsId == that.newsId;
        }
    }

    @Override
    public int hashCode() {
        // 37386 equals (-1·31+1237)·31, the fixed categoryId and isFeatured terms of the
        // home-to-feed formula. newsId is added, the sum is multiplied by 31, and a constant is
        // added.
        return (37386 + this.newsId) * 31 + 595233003;
    }

    @Override
    public String toString() {
        return ComposeUtils.concat(this.newsId, "ActionNotificationFragmentToFeedFragment(categoryId=-1, isFeatured=false, newsId=",
                ", from=notification)");
    }

    @Override
    public int getActionId() {
        return R.id.action_notification_to_feed;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", -1);
        bundle.putBoolean("isFeatured", false);
        bundle.putInt("newsId", this.newsId);
        bundle.putString("from", "notification");
        return bundle;
    }
}
