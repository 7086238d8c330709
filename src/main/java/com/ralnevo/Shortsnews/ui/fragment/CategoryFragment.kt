/*
 * Shows all news categories in a three-column grid, and tapping one opens the feed for that
 * category. onCreateView builds the binding from the inflated layout. onViewCreated sets up the
 * adapter, collects the categories flow and then asks the ViewModel to load. A progress bar stays
 * visible until the first list arrives.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.ralnevo.Shortsnews.R
import databinding.CategoryItemBinding
import app.feed3.BaseCategoryFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.FallbackCallbacks
import app.news.ui.HomeViewModel

class CategoryFragment : BaseCategoryFragment() {

    /**
     * Valid only while the view exists. It is set in onCreateView and cleared in onDestroyView.
     */
    var binding: CategoryItemBinding? = null

    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Scoped to this fragment, so this is a separate instance from the activity-scoped
     * HomeViewModel that FeedFragment uses.
     */
    val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        // Resolve each required child view; the first missing one is reported by its resource name
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.rvCategories
                val rvCategories = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvCategories)
                if (rvCategories != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The cast requires the layout's root element to be a RelativeLayout.
                        val root = view as RelativeLayout
                        binding = CategoryItemBinding(root, appBar, progressBar, rvCategories, toolbar, 0)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the full
        // resource name of the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The binding is cleared before super runs, so nothing called from the base class sees the
        // old views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.appBar, FallbackCallbacks(17))
        // Tapping a category opens the feed for its id.
        categoryAdapter = CategoryAdapter({ category ->

            val action = CategoryFragmentDirections.actionCategoryToFeed(
                category.id,
                isFeatured = false,
                categoryName = category.name
            )
            findNavController().navigate(action)

        }, null)
        binding!!.rvCategories.apply {
            // The grid has three columns per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = categoryAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The first emission, even an empty list, hides the progress bar for good. Later
            // emissions only resubmit the list.
            viewModel.categories.collectLatest { categories ->
                binding!!.progressBar.visibility = View.GONE
                categoryAdapter.submitList(categories)
            }
        }
        // Runs in the ViewModel's own scope, so the load is not cancelled with the view and lasts
        // as long as this fragment's ViewModel.
        viewModel.viewModelScope.launch {
            viewModel.loadCategories()
        }
        // The navigation icon pops back to the previous screen.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
