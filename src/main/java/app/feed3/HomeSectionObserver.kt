/*
 * Drives one block of the home screen from a ResultState stream: the section number picks
 * categories, polls or the news slider, and each state toggles that block's shimmer, list and
 * container visibility or hands the items to the matching adapter. Loading shows the shimmer and
 * hides the list, success fills the adapter and reveals the list, and empty and error mainly stop
 * the shimmer. Every emission dereferences the fragment's binding with !!, so states must arrive
 * only while the fragment's view exists.
 */
package app.feed3

import android.view.View
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultState
import app.state.SuccessState
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

// Updates one home section from its result state: 0 categories, 1 polls, anything else the news slider.
class HomeSectionObserver(private val section: Int, private val fragment: HomeFragment) : FlowCollector<ResultState<List<*>>> {
    /**
     * The casts to List<Nothing> are unchecked; the element type is whatever each flow emits and
     * is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResultState<List<*>>) {
        when (section) {
            // Categories: loading also makes the section container visible again if an earlier
            // empty state hid it.
            0 -> when (value) {
                is LoadingState -> {
                    fragment.binding!!.categoryShimmer.visibility = View.VISIBLE
                    fragment.binding!!.rvCategories.visibility = View.GONE
                    fragment.binding!!.sectionCategories.visibility = View.VISIBLE
                }

                is SuccessState -> {
                    val categories = value.items
                    fragment.categoryAdapter.submitList(categories as List<Nothing>)
                    fragment.binding!!.sectionCategories.visibility = View.VISIBLE
                    fragment.binding!!.rvCategories.visibility = View.VISIBLE
                    fragment.binding!!.categoryShimmer.visibility = View.GONE
                }

                is EmptyState -> {
                    // An empty result hides the categories container but leaves the shimmer's own
                    // visibility unchanged.
                    fragment.binding!!.sectionCategories.visibility = View.GONE
                }

                is ErrorState -> {
                    // On error only the shimmer goes; the list keeps its earlier visibility and
                    // contents.
                    fragment.binding!!.categoryShimmer.visibility = View.GONE
                }
            }
            // Empty hides both the shimmer and the whole polls block; success shows the block again.
            1 -> when (value) {
                is LoadingState -> {
                    fragment.binding!!.pollsShimmer.visibility = View.VISIBLE
                    fragment.binding!!.rvPolls.visibility = View.GONE
                }

                is SuccessState -> {
                    val polls = value.items
                    fragment.pollsAdapter.submitList(polls as List<Nothing>)
                    fragment.binding!!.sectionPolls.visibility = View.VISIBLE
                    fragment.binding!!.rvPolls.visibility = View.VISIBLE
                    fragment.binding!!.pollsShimmer.visibility = View.GONE
                }

                is EmptyState -> {
                    fragment.binding!!.pollsShimmer.visibility = View.GONE
                    fragment.binding!!.sectionPolls.visibility = View.GONE
                }

                is ErrorState -> {
                    fragment.binding!!.pollsShimmer.visibility = View.GONE
                }
            }
            else -> when (value) {
                is LoadingState -> {
                    fragment.binding!!.sliderShimmer.visibility = View.VISIBLE
                    // Error leaves the pager hidden if loading hid it, and the last submitted
                    // items stay in the adapter.
                    fragment.binding!!.newsPager.visibility = View.GONE
                }

                is SuccessState -> {
                    val news = value.items
                    fragment.binding!!.newsPager.visibility = View.VISIBLE
                    fragment.binding!!.sliderShimmer.visibility = View.GONE
                    // Here the adapter gets its list after the views switch, unlike the other two
                    // sections.
                    fragment.sliderAdapter.submitList(news as List<Nothing>)
                }

                is EmptyState -> {
                    // The items are cleared and the shimmer ends; the pager stays hidden.
                    fragment.binding!!.sliderShimmer.visibility = View.GONE
                    fragment.sliderAdapter.submitList(emptyList())
                }

                is ErrorState -> {
                    fragment.binding!!.sliderShimmer.visibility = View.GONE
                }
            }
        }
    }
}
