/*
 * Shows the saved bookmarks as a vertical list that the user can open or prune. onCreateView
 * inflates the layout and builds the binding. onViewCreated then wires the adapter, collects the
 * ViewModel's bookmark flow and sets up back navigation. The binding exists only between
 * onCreateView and onDestroyView, so code that can run after the view is gone must use safe calls
 * on it. Tapping a row navigates to the feed, passing the story's category, id and featured flag.
 */
package com.ralnevo.Shortsnews.ui.fragment

import app.feed2.BookmarkAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.ralnevo.Shortsnews.R
import databinding.FragmentBookmarksBinding
import app.feed3.BaseBookmarkFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.FallbackCallbacks
import app.news.ui.BookmarkViewModel
import app.ui.main.LambdaDispatcher

class BookmarkFragment : BaseBookmarkFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. The !! uses in onViewCreated rely on
     * onCreateView having returned normally.
     */
    private var binding: FragmentBookmarksBinding? = null

    private lateinit var bookmarkAdapter: BookmarkAdapter
    /**
     * Scoped to this fragment, so the ViewModel outlives view recreation while the fragment stays
     * on the back stack.
     */
    private val viewModel: BookmarkViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bookmarks, container, false)
        // Resolve each required child view; the first missing one is reported by its resource name
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.bookmarkAnimation
            val bookmarkAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.bookmarkAnimation)
            if (bookmarkAnimation != null) {
                missingId = R.id.rvBookmarks
                val rvBookmarks = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvBookmarks)
                if (rvBookmarks != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The cast requires the layout's root element to be a RelativeLayout.
                        val root = view as RelativeLayout
                        binding = FragmentBookmarksBinding(root, appBar, bookmarkAnimation, rvBookmarks, toolbar, 0)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // "package:id/name" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be collected while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.appBar, FallbackCallbacks(16))

        // A row tap opens the feed with origin "bookmark", which FeedFragment matches exactly to
        // load around the story; the remove icon deletes the bookmark (LambdaDispatcher kind 2).
        bookmarkAdapter = BookmarkAdapter({ bookmark ->
            val action =
                BookmarkFragmentDirections.actionBookmarksToFeed(bookmark.category_id, bookmark.news_id, "bookmark", isFeatured = bookmark.is_featured)
            findNavController().navigate(action)
        }) { LambdaDispatcher(this, 2)(it) }

        binding!!.rvBookmarks.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookmarkAdapter
        }

        // Collection is bound to the view lifecycle, so it stops with this view and a new
        // collector starts with the next one. collectLatest drops the handling of an older list
        // when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Room emits the whole list again on each change; the animation shows when it is empty.
            viewModel.bookmarks.collectLatest {

                bookmarkAdapter.submitList(it)
                binding?.bookmarkAnimation?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        // The toolbar's navigation icon acts as back by popping this destination.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

    }
}
