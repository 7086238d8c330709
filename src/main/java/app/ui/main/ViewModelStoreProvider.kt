/*
 * Returns the activity's ViewModel store for kinds 0 and 2, and its default creation extras for
 * kind 1 or any other kind.
 */
package app.ui.main

import com.ralnevo.Shortsnews.ui.MainActivity

class ViewModelStoreProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
