package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PagesExtrasLambda2(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    val owner = this.ownerProvider.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    // When the owner has no default factory, CreationExtras.Empty is returned,
                    // never null.
                    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }
}
