/*
 * Picks the view model factory for the language screen. It uses the lazy owner's default factory
 * when the owner provides one, and otherwise the language fragment's own default factory. Being a
 * Lazy, the owner is created only once.
 */
package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment

class LanguageViewModelFactoryLambda(private val languageFragment: LanguageFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: languageFragment.defaultViewModelProviderFactory
    }
}
