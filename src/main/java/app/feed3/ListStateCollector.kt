package app.feed3

import android.view.View
import androidx.fragment.app.Fragment
import app.state.LoadingState
import app.state.SuccessState
import com.ralnevo.Shortsnews.data.remote.model.CategoryDto
import com.ralnevo.Shortsnews.data.remote.model.Pages
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment
import com.ralnevo.Shortsnews.ui.fragment.PagesFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The list collectors of the category (kind 3) and pages (kind 5) screens: once a load ends the
 * progress bar hides and the loaded list, empty on failure, goes to the adapter.
 */
class ListStateCollector(private val fragment: Fragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val loading = value is LoadingState
        val items = (value as? SuccessState<*>)?.data as? List<*> ?: emptyList<Any>()
        if (kind == 3) {
            val f = fragment as CategoryFragment
            f.binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) f.categoryAdapter.submitList(items.filterIsInstance<CategoryDto>())
        } else {
            val f = fragment as PagesFragment
            f.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) {
                f.pageAdapter.submitList(items.filterIsInstance<Pages>())
                // The animation stands for an empty list.
                f.binding.emptyAnimation.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
