/*
 * Holds the title and content passed to the page-detail screen. Bundle parsing is delegated to
 * ContextUtils, while equals, hashCode and toString use both fields.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.ContextUtils

class PageDetailFragmentArgs(val title: String, val content: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageDetailFragmentArgs {
            // Any defaults or null checks for missing keys come from ContextUtils, not from this
            // class.
            return ContextUtils.pageDetailArgsFromBundle(bundle)
        }
    }

    override fun equals(other: Any?): Boolean {
                    if (this === other) return true

                    if (other !is PageDetailFragmentArgs) return false

                    if (title != other.title) return false
                    if (content != other.content) return false

                    return true
                }

    override fun hashCode(): Int {
                    // Combines both strings with multiplier 31, matching the fields that equals
                    // compares.
                    var result = title.hashCode()
                    result = 31 * result + content.hashCode()
                    return result
                }

    override fun toString(): String = "PageDetailFragmentArgs(title=$title, content=$content)"
}
