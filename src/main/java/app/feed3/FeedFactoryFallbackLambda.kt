/*
 * Picks the ViewModel factory of a lazily resolved owner, and falls back to the fragment's own
 * default factory when the owner does not supply one.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment

class FeedFactoryFallbackLambda(private val fragment: FeedFragment, private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    // The owner is resolved here on invoke, not when this object is built.
                    val owner = this.ownerProvider.value
                    val storeOwner = owner as? HasDefaultViewModelProviderFactory
                    // The cast yields null for an owner that is not a
                    // HasDefaultViewModelProviderFactory, which selects the fragment's factory.
                    return storeOwner?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
                }
}
