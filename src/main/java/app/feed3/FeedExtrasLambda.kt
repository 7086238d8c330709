/*
 * Supplies the CreationExtras of a lazily resolved ViewModelStoreOwner as a no-argument function.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FeedExtrasLambda(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    // Reading value forces the Lazy, so the owner is resolved only when this
                    // function is first invoked.
                    val owner = this.ownerProvider.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    // An owner without a default factory yields CreationExtras.Empty instead of
                    // null.
                    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }
}
