package com.ralnevo.Shortsnews.data.interfaces;

/**
 * One row of a mixed feed list. Kinds: 0 news, 1 bookmark, 2 notification, 3 native-ad slot,
 * 4 custom ad. Java, so that Kotlin callers read it both as getType() and as item.type.
 */
public interface FeedItem {
    int getType();
}
