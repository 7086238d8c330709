/*
 * Chooses the ViewModel factory for a lazily resolved owner, using the notification fragment's
 * default factory when the owner does not provide one.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.NotificationFragment

class NotificationFactoryLambda(private val fragment: NotificationFragment, private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                // The owner is resolved only when a factory is requested, not at construction.
                val owner = this.ownerProvider.value
                val storeOwner = owner as? HasDefaultViewModelProviderFactory
                // The safe cast yields null for an owner that is not a
                // HasDefaultViewModelProviderFactory, so the fragment's factory is used.
                return storeOwner?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
            }
}
