/*
 * Produces the CreationExtras of a lazily resolved ViewModelStoreOwner each time this function is
 * invoked.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NotificationExtrasLambda(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    // Reading value forces the Lazy, so the owner is not resolved until the extras
                    // are needed.
                    val owner = this.ownerProvider.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    // Falls back to CreationExtras.Empty when the owner has no default factory.
                    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }
}
