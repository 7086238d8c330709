/*
 * Builds a ViewModelProvider.Factory on demand, taking the lazily resolved owner's default factory
 * when it has one and the fragment's default factory otherwise.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.CategoryFragment

// Prefers the owner's default factory and falls back to the fragment's own.
class CategoryViewModelFactory(private val fragment: CategoryFragment, private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy owner when invoke runs rather than at construction.
        val owner = ownerProvider.value
        // The safe cast gives null for other owners, choosing the else branch.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
