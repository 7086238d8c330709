package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PagesExtrasLambda(private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    val owner = this.ownerProvider.value
                    val hasDefault = owner as? HasDefaultViewModelProviderFactory
                    // An owner lacking a default factory yields CreationExtras.Empty rather than
                    // null or an exception.
                    return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                }
}
