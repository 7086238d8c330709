package app.feed3

import androidx.recyclerview.widget.ListAdapter
import app.state.SuccessState
import com.ralnevo.Shortsnews.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts a home list's loaded items into its adapter: kind 3 the news list, 4 the stories. Other
 * states leave the list as it is.
 */
class StateObserver(
    private val kind: Int,
    private val fragment: HomeFragment,
    private val adapter: ListAdapter<*, *>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is SuccessState<*>) {
            (adapter as ListAdapter<Any?, *>).submitList(value.items as List<Any?>)
        }
    }
}
