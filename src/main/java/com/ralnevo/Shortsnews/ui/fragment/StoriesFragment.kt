/*
 * Shows news stories as a vertical list that snaps one item at a time, filled from HomeViewModel's
 * latestNews flow through a FeedAdapter that also gets the AdsViewModel. onCreateView creates the
 * binding and onDestroyView clears it, so the binding exists only while the view does.
 * onViewCreated wires it up in this order: insets, adapter and snapping, collecting the flow,
 * asking for the first page, and the scroll-to-top button.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.FeedAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import databinding.FragmentStoriesBinding
import app.feed3.BaseStoriesFragment
import kotlinx.coroutines.launch
import app.news.ui.AdsViewModel
import app.news.ui.HomeViewModel

class StoriesFragment : BaseStoriesFragment() {

    private var _binding: FragmentStoriesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: HomeViewModel by viewModels()
    lateinit var storyAdapter: FeedAdapter
    private var storyId: Int? = -1
    private val adsViewModel: AdsViewModel by viewModels()
    private val placeholder = emptyList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Bottom padding equal to the system bar height keeps the last story clear of the
        // navigation bar; the insets are returned unconsumed so other views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.frameLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // This is null when the fragment has no arguments, and Bundle.getInt gives 0 when the key
        // is absent.
        storyId = arguments?.getInt("story_id")
        storyAdapter = FeedAdapter(adsViewModel)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = storyAdapter
            // The snap helper makes each fling settle on exactly one story, so the list pages like
            // a pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the adapter is never updated while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.latestNews.collect { list ->
                    storyAdapter.updateList(list)
                }
            }
        }
        // Runs each time the view is created, including when the fragment comes back from the back
        // stack.
        viewModel.loadFirstPage()
        binding.fab.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

}
