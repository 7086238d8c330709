/*
 * Shows a list of notifications in a RecyclerView under an app bar and toolbar. onCreateView
 * checks that each required child view exists and keeps them in a binding that lives until
 * onDestroyView. onViewCreated then sets up window insets, the adapter and the toolbar's
 * navigation click, and starts a coroutine that hands the fragment to collectNotifications. Code
 * that reads binding or notificationAdapter has to run inside that view lifetime.
 */
package com.ralnevo.Shortsnews.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import app.listeners.FallbackCallbacks
import app.databinding.FragmentNotificationBinding
import app.feed2.NotificationAdapter
import app.feed3.BaseNotificationFragment
import app.feed3.NotificationFeedOpener
import app.feed3.collectNotifications
import app.feed3.ViewClickHandler
import app.news.ui.NotificationViewModel
import app.ui.main.LambdaDispatcher
import kotlinx.coroutines.launch
import com.ralnevo.Shortsnews.R

public class NotificationFragment : BaseNotificationFragment() {
  public val viewModel: NotificationViewModel by viewModels()

  /**
   * Replaced in each onViewCreated; reading it before the first call throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var notificationAdapter: NotificationAdapter

  /**
   * Non-null only between onCreateView and onDestroyView, where binding reads it; outside that
   * span binding throws NullPointerException.
   */
  var _binding: FragmentNotificationBinding? = null

  public val binding: FragmentNotificationBinding
    get() = _binding!!

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_notification, container, false)
    // Binds the required child views; the id of the first missing one is reported below.
    var missingId = R.id.appBar
    // A null lookup leaves the block through return@run with missingId still naming that view, so
    // the throw below reports it; for example, a missing rvNotification puts its resource name in
    // the message. The return inside the block leaves onCreateView itself with the root.
    run {
      val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) ?: return@run
      missingId = R.id.notyAnimation
      val notyAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.notyAnimation) ?: return@run
      missingId = R.id.rvNotification
      val rvNotification = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvNotification) ?: return@run
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
      val root = view as RelativeLayout
      _binding = FragmentNotificationBinding(root, appBar, notyAnimation, rvNotification, toolbar, 1)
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
    ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, FallbackCallbacks(20))
    notificationAdapter = NotificationAdapter(NotificationFeedOpener(this, 1), LambdaDispatcher(this, 5))
    binding.rvNotification.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = notificationAdapter
    }
    // lifecycleScope belongs to the fragment, not to its view, and is cancelled when the fragment
    // is destroyed.
    lifecycleScope.launch { collectNotifications(this@NotificationFragment) }
    binding.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 3))
  }
}
