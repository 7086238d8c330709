/*
 * Picks the factory for language view models. It takes the lazy owner's default factory if the
 * owner has one, and otherwise falls back to the language fragment's default factory. The owner is
 * resolved once, on first call.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment

class LanguageViewModelFactoryProvider(private val languageFragment: LanguageFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: languageFragment.defaultViewModelProviderFactory
    }
}
