/*
 * Shows a list of pages with an app bar, toolbar, progress bar and empty-state animation, and
 * starts loading the pages when needed. onCreateView checks the required child views and keeps
 * them in a binding that lives until onDestroyView. onViewCreated sets up insets, the adapter and
 * the toolbar's navigation click, starts collectPages in the fragment's lifecycleScope, and only
 * then checks the view model's pagesState to decide whether to launch PagesLoader.
 */
package com.ralnevo.Shortsnews.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import app.databinding.FragmentPagesBinding
import app.feed2.PagesAdapter
import app.feed3.BasePagesFragment
import app.feed3.collectPages
import app.feed3.ViewClickHandler
import app.listeners.FallbackCallbacks
import app.news.ui.PagesLoader
import app.news.ui.PagesViewModel
import app.state.SuccessState
import app.ui.main.LambdaDispatcher
import kotlinx.coroutines.launch
import com.ralnevo.Shortsnews.R

public class PagesFragment : BasePagesFragment() {
  /**
   * Scoped to the fragment, so pagesState keeps its value across view recreation while the
   * fragment lives, which is what lets the check in onViewCreated skip a reload.
   */
  public val viewModel: PagesViewModel by viewModels()

  public lateinit var pageAdapter: PagesAdapter

  private var _binding: FragmentPagesBinding? = null

  public val binding: FragmentPagesBinding
    get() = _binding!!

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_pages, container, false)
    // Binds the required child views; the id of the first missing one is reported below.
    var missingId = R.id.appBar
    // A null lookup leaves the block with missingId naming that view, so the throw reports the
    // first absent view in this lookup order; the return inside the block exits onCreateView with
    // the root.
    run {
      val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) ?: return@run
      missingId = R.id.emptyAnimation
      val emptyAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.emptyAnimation) ?: return@run
      missingId = R.id.progressBar
      val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@run
      missingId = R.id.rvPages
      val rvPages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvPages) ?: return@run
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
      val root = view as ConstraintLayout
      _binding = FragmentPagesBinding(root, appBar, emptyAnimation, progressBar, rvPages, toolbar, 1)
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, FallbackCallbacks(22))
    pageAdapter = PagesAdapter(LambdaDispatcher(this, 6))
    binding.rvPages.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = pageAdapter
    }
    lifecycleScope.launch { collectPages(this@PagesFragment) }
    binding.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 5))
    // Loads the pages unless they were already loaded successfully.
    if (viewModel.pagesState.value !is SuccessState<*>) {
      // The load runs in viewModelScope, so it outlives this view; if the view is recreated before
      // pagesState becomes a SuccessState, a second PagesLoader is launched alongside the first.
      viewModel.viewModelScope.launch(block = PagesLoader(viewModel, null))
    }
  }
}
