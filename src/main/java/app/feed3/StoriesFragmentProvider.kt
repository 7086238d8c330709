/*
 * Returns the held stories fragment on every call. Both branches return the same fragment,
 * whatever the mode.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.StoriesFragment

class StoriesFragmentProvider(
    private val fragment: StoriesFragment,
    private val mode: Int,
) : Function0<StoriesFragment> {

    override fun invoke(): StoriesFragment = when (mode) {
        0 -> fragment
        else -> fragment
    }
}
