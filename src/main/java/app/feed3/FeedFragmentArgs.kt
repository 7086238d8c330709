/*
 * Holds the feed screen's navigation arguments and rebuilds them from a Bundle, filling a default
 * for each missing key. equals, hashCode and toString cover all four fields, so two instances read
 * from bundles with the same values compare equal.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavArgs

class FeedFragmentArgs(val categoryId: Int, val newsId: Int, val from: String, val isFeatured: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = FeedFragmentArgs::class.java.classLoader
            // Missing ids default to -1, so an empty bundle gives categoryId=-1, newsId=-1,
            // from="home", isFeatured=false.
            val categoryId = if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1
            val isFeatured = if (bundle.containsKey("isFeatured")) bundle.getBoolean("isFeatured") else false
            val newsId = if (bundle.containsKey("newsId")) bundle.getInt("newsId") else -1
            val from = if (bundle.containsKey("from")) {
                // A "from" key that is present but holds null throws IllegalArgumentException;
                // only a missing key falls back to "home".
                requireNotNull(bundle.getString("from")) { "Argument \"from\" is marked as non-null but was passed a null value." }
            } else "home"
            return FeedFragmentArgs(categoryId, newsId, from, isFeatured)
        }
    }

    override fun equals(other: Any?): Boolean {
                    if (this === other) return true

                    if (other !is FeedFragmentArgs) return false

                    if (categoryId != other.categoryId) return false
                    if (isFeatured != other.isFeatured) return false
                    if (newsId != other.newsId) return false
                    if (from != other.from) return false

                    return true
                }

    override fun hashCode(): Int {
                    // Folds the same fields that equals compares, with multiplier 31. For
                    // categoryId=1, isFeatured=false (hash 1237) and newsId=2, the result is 1268
                    // and then 39310 before the hash of from is added.
                    var result = categoryId
                    result = 31 * result + isFeatured.hashCode()
                    result = 31 * result + newsId
                    result = 31 * result + from.hashCode()
                    return result
                }

    override fun toString(): String = "FeedFragmentArgs(categoryId=$categoryId, isFeatured=$isFeatured, newsId=$newsId, from=$from)"
}
