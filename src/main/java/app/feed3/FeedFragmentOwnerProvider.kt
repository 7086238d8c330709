/*
 * Supplies one object fixed by the index given at construction. Indices 0 and 2 give the hosting
 * activity's ViewModelStore, and 1 and 3 give its default creation extras. Any other index gives
 * the fragment itself.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class FeedFragmentOwnerProvider(private val feedFragment: FeedFragment, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> feedFragment.requireActivity().viewModelStore
            1 -> feedFragment.requireActivity().defaultViewModelCreationExtras
            2 -> feedFragment.requireActivity().viewModelStore
            3 -> feedFragment.requireActivity().defaultViewModelCreationExtras
            4 -> feedFragment
            else -> feedFragment
        }
    }
}
