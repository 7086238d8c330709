/*
 * Supplies the ViewModel factory for the bookmark screen. It prefers the lazily resolved store
 * owner's default factory and falls back to the fragment's own factory.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.BookmarkFragment

class BookmarkViewModelFactory(
    private val fragment: BookmarkFragment,
    private val storeOwnerProvider: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on the first call only.
        val owner = storeOwnerProvider.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
