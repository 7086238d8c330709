package app.feed3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnevo.Shortsnews.ui.fragment.PagesFragment

class PagesFactoryLambda(private val fragment: PagesFragment, private val ownerProvider: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
                    val owner = this.ownerProvider.value
                    val storeOwner = owner as? HasDefaultViewModelProviderFactory
                    // Falls back to this fragment's default factory whenever the owner does not
                    // supply one itself.
                    return storeOwner?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
                }
}
