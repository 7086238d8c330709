/*
 * Acts as a supplier of the wrapped language fragment, returning that same fragment whatever index
 * it was built with.
 */
package app.feed3

import com.ralnevo.Shortsnews.ui.fragment.LanguageFragment

class LanguageFragmentProvider(private val languageFragment: LanguageFragment, private val index: Int) : Function0<LanguageFragment> {
    override fun invoke(): LanguageFragment {
        return when (index) {
            0 -> languageFragment
            else -> languageFragment
        }
    }
}
