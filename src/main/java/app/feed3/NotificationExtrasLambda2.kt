/*
 * Resolves a lazily provided ViewModelStoreOwner on invoke and returns its default CreationExtras,
 * or an empty set.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NotificationExtrasLambda2(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    // Accessing value triggers the Lazy's initializer on first invoke.
                    val owner = this.ownerProvider.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    // The safe cast gives null for owners lacking a default factory, so
                    // CreationExtras.Empty is returned.
                    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }
}
