/*
 * Lists the available languages and saves the chosen one. The list comes from LanguageViewModel's
 * languageState, which is fetched only when it has not already succeeded. The adapter preselects
 * the language code stored in shared preferences. Continue writes the chosen language's code, name
 * and id together with a needs_language_sync flag, then navigates home. HomeFragment reads that
 * flag once to reload all of its sections.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.LanguageAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralnevo.Shortsnews.R
import com.ralnevo.Shortsnews.data.remote.model.LanguageDto
import kotlinx.coroutines.launch
import languagebinding.LanguageFragmentBinding
import app.feed3.BaseLanguageFragment
import state.SuccessState
import app.news.ui.HomeViewModel
import app.news.ui.LanguageViewModel
import app.ui.main.LambdaDispatcher

class LanguageFragment : BaseLanguageFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    var _binding: LanguageFragmentBinding? = null
    val binding get() = _binding!!

    lateinit var adapter: LanguageAdapter
    var selectedLanguage: LanguageDto? = null

    /**
     * Scoped to this fragment, so the language state is lost with it, and a new instance fetches
     * the list again.
     */
    val viewModelLazy = viewModels<LanguageViewModel>()
    private val homeViewModelLazy = viewModels<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_language, container, false)
        // Look up every required child; id keeps the first one that is missing
        var id = R.id.btnContinue
        // Same pattern as in HomeFragment: a missing view returns from run with id left on that
        // view, and only that case reaches the exception below.
        run {
            val btnContinue = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.footerLayout
            val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.headerTitle
            val headerTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.headerView
            val headerView = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.iconGlobe
            // Looked up only to require that it exists, like imgLanguage and tvSelectLanguage;
            // none of the three is passed to the binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imgLanguage
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.rvLanguages
            val rvLanguages = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvSelectLanguage
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // Requires fragment_language's root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            val root = view as RelativeLayout
            _binding = LanguageFragmentBinding(
                root, btnContinue, footerLayout, headerTitle, headerView,
                progressBar, rvLanguages
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the saved language code
        val languageCode = requireContext()
            .getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
            .getString("language_code", null)

        // languageCode is null before any language has been saved. A tap marks the row,
        // sets selectedLanguage and enables continue; it stores nothing.
        adapter = LanguageAdapter(requireContext(), languageCode, LambdaDispatcher(this, 4))

        // The list's own size does not depend on its contents, so replacing the data below does
        // not trigger a layout pass on its parent.
        binding.rvLanguages.let { list ->
            list.adapter = adapter
            list.setHasFixedSize(true)
        }
        // Enable the button only when a language is already selected
        binding.btnContinue.isEnabled = adapter.selectedCode != null

        // flowWithLifecycle pauses collection while the view is below STARTED and restarts it when
        // the view starts again, so the current list is applied again after each return.
        lifecycleScope.launch {
            viewModelLazy.value.languageState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    if (result is SuccessState<*>) {
                        (result.data as? List<*>)?.filterIsInstance<LanguageDto>()?.let { list ->
                            adapter.languages = list
                            // The whole list is replaced, so every row is rebound.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
        }

        // Handle the continue button
        binding.btnContinue.setOnClickListener {
            // If no language is resolved, neither a tapped one nor a preselected one, the tap does
            // nothing.
            saveSelectedLanguage()
        }

        // Load data if needed
        if (viewModelLazy.value.languageState.value !is SuccessState<*>) {
            // Fetches only when the language state has not already succeeded.
            viewModelLazy.value.fetchLanguages()
        }
    }

    private fun saveSelectedLanguage() {
        // selectedLanguage is set by a tap in the adapter; without one, the saved language that
        // the adapter preselects is saved again.
        (selectedLanguage ?: adapter.findSelectedLanguage())?.let { language ->
            val sharedPrefs =
                requireContext().getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE)
            // apply updates the in-memory preferences at once and writes to disk later, so
            // HomeFragment already reads the new values after the navigation below.
            with(sharedPrefs.edit()) {
                putString("language_code", language.code)
                putString("language_name", language.name)
                putInt("language_id", language.id)
                // Makes the next HomeFragment load force a full refresh. HomeFragment clears the
                // flag once it has read it.
                putBoolean("needs_language_sync", true)
                apply()
            }
            // Navigation happens only inside let, so the screen stays open when there is no
            // language to save.
            findNavController().navigate(R.id.action_language_to_home)
        }
    }
}
