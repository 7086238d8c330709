/*
 * Shows one page's title and HTML content under a toolbar, taking both from the fragment's
 * navigation arguments. onCreateView checks the required child views and builds the binding,
 * onViewCreated reads PageDetailFragmentArgs from the arguments bundle and fills the views, and
 * onDestroyView drops the binding.
 */
package com.ralnevo.Shortsnews.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.lf
import com.google.android.material.appbar.AppBarLayout
import app.feed3.BasePageDetailFragment
import app.feed3.PageDetailFragmentArgs
import app.feed3.ViewClickHandler
import app.listeners.FallbackCallbacks
import app.listeners.HtmlHelper
import com.ralnevo.Shortsnews.R

public class PageDetailFragment : BasePageDetailFragment() {
  private var _binding: lf? = null

  public val binding: lf
    get() = _binding!!

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_page_detail, container, false)
    // Binds the required child views; the id of the first missing one is reported below.
    var missingId = R.id.appBar
    run {
      val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) ?: return@run
      missingId = R.id.progressBar
      // The progress bar is only checked for presence and not kept, yet a layout without it still
      // makes onCreateView throw with its id in the message.
      ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) ?: return@run
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
      missingId = R.id.tvContent
      val contentText = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent) ?: return@run
      val root = view as RelativeLayout
      _binding = lf(root, appBar, toolbar, contentText, 1)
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
    ViewCompat.setOnApplyWindowInsetsListener(binding.c_3, FallbackCallbacks(21))
    // requireArguments throws IllegalStateException when the fragment was created without an
    // arguments bundle.
    val bundle: Bundle = requireArguments()
    val args: PageDetailFragmentArgs = PageDetailFragmentArgs.fromBundle(bundle)
    val title: String = args.title
    val content: String = args.content
    (binding.d as Toolbar).setTitle(title)
    val contentText: TextView = binding.e as TextView
    // Empty content clears the text and skips both HTML parsing and link handling.
    if (content.length == 0) {
      contentText.setText("")
    } else {
      val spanned: Spanned
      // Either branch turns the HTML into a Spanned whose tags become spans; with the platform
      // parser, for example, "<b>Hi</b>" becomes the text Hi carrying a bold span.
      if (Build.VERSION.SDK_INT >= 24) {
        spanned = HtmlHelper.fromHtml(content)
      } else {
        spanned = Html.fromHtml(content)
      }
      contentText.setText(spanned)
      // LinkMovementMethod lets taps on link spans in the parsed text trigger them; without it the
      // links are drawn but do not respond.
      contentText.setMovementMethod(LinkMovementMethod.getInstance())
    }
    (binding.d as Toolbar).setNavigationOnClickListener(ViewClickHandler(this, 4))
  }
}
