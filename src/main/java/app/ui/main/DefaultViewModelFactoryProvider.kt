/*
 * Exposes the activity's default ViewModel factory as a function, reading it fresh on each call.
 */
package app.ui.main

import androidx.lifecycle.ViewModelProvider
import com.ralnevo.Shortsnews.ui.MainActivity

class DefaultViewModelFactoryProvider(
    private val activity: MainActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
