/*
 * Returns the activity's default ViewModel factory each time it is invoked.
 */
package app.ui.main

import androidx.lifecycle.ViewModelProvider
import com.ralnevo.Shortsnews.ui.MainActivity

class ViewModelFactoryProvider(
    private val activity: MainActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
