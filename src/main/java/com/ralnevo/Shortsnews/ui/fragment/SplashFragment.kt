/*
 * Shows the splash layout and, 800 milliseconds after its view is created, runs a DelayedAction
 * for this fragment.
 */
package com.ralnevo.Shortsnews.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.feed3.BaseSplashFragment
import app.ui.DelayedAction
import com.ralnevo.Shortsnews.R

public class SplashFragment : BaseSplashFragment() {
  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_splash, container, false)
    // Only the logo's presence is checked; no binding is kept, so there is nothing to clear in
    // onDestroyView.
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iconLogo) == null) {
      val resourceName = view.resources.getResourceName(R.id.iconLogo)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    return view as RelativeLayout
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // postDelayed queues the action on the view's message queue, so it runs on the main thread.
    view.postDelayed(DelayedAction(this, 5), 800L)
  }
}
