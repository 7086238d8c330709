package com.ralnevo.Shortsnews.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.materialswitch.MaterialSwitch
import app.databinding.FragmentSettingsBinding
import app.feed3.BaseSettingsFragment
import app.feed3.SettingsCheckedListener
import app.feed3.SettingsClickListener
import app.listeners.FallbackCallbacks

/**
 * Each settings row gets a click handler and both switches are restored from the "iShortNewsPrefs"
 * preferences file.
 */
public class SettingsFragment : BaseSettingsFragment() {
  private var _binding: FragmentSettingsBinding? = null

  public val binding: FragmentSettingsBinding
    get() = _binding!!

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(2131492931, container, false)
    // Binds the required child views; the id of the first missing one is reported below.
    var missingId = 2131296370
    run {
      val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, 2131296370) ?: return@run
      missingId = 2131296429
      val btnAbout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296429) ?: return@run
      missingId = 2131296434
      val btnLanguage = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296434) ?: return@run
      missingId = 2131296439
      val btnPages = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296439) ?: return@run
      missingId = 2131296441
      val btnPrivacy = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296441) ?: return@run
      missingId = 2131296442
      // Views looked up without a val must exist for inflation to succeed but are not stored in
      // the binding.
      ViewBindings.findChildViewById<RelativeLayout>(view, 2131296442) ?: return@run
      missingId = 2131296443
      val btnRate = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296443) ?: return@run
      missingId = 2131296444
      ViewBindings.findChildViewById<RelativeLayout>(view, 2131296444) ?: return@run
      missingId = 2131296447
      val btnShareApp = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296447) ?: return@run
      missingId = 2131296450
      ViewBindings.findChildViewById<RelativeLayout>(view, 2131296450) ?: return@run
      missingId = 2131296620
      ViewBindings.findChildViewById<ImageView>(view, 2131296620) ?: return@run
      missingId = 2131296622
      ViewBindings.findChildViewById<ImageView>(view, 2131296622) ?: return@run
      missingId = 2131296624
      ViewBindings.findChildViewById<ImageView>(view, 2131296624) ?: return@run
      missingId = 2131296626
      ViewBindings.findChildViewById<ImageView>(view, 2131296626) ?: return@run
      missingId = 2131296627
      ViewBindings.findChildViewById<ImageView>(view, 2131296627) ?: return@run
      missingId = 2131296631
      ViewBindings.findChildViewById<ImageView>(view, 2131296631) ?: return@run
      missingId = 2131296632
      ViewBindings.findChildViewById<ImageView>(view, 2131296632) ?: return@run
      missingId = 2131296633
      ViewBindings.findChildViewById<ImageView>(view, 2131296633) ?: return@run
      missingId = 2131296635
      ViewBindings.findChildViewById<ImageView>(view, 2131296635) ?: return@run
      missingId = 2131296638
      ViewBindings.findChildViewById<ImageView>(view, 2131296638) ?: return@run
      missingId = 2131296939
      val switchNotification = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131296939) ?: return@run
      missingId = 2131296940
      val switchTheme = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131296940) ?: return@run
      missingId = 2131296983
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131296983) ?: return@run
      missingId = 2131297003
      val tvAppVersion = ViewBindings.findChildViewById<TextView>(view, 2131297003) ?: return@run
      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      val root = view as RelativeLayout
      _binding = FragmentSettingsBinding(
        root, appBar, btnAbout, btnLanguage, btnPages, btnPrivacy, btnRate, btnShareApp,
        switchNotification, switchTheme, toolbar, tvAppVersion,
      )
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the detached view tree is not held after the view is destroyed.
    _binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, FallbackCallbacks(23))
    // The string resource is a format with one argument, filled here by the literal.
    binding.tvAppVersion.setText(getString(2131951648, "1.0.2"))
    // SettingsClickListener tells its targets apart by the second argument, so each index must
    // stay paired with the view it is set on: 0 for btnAbout, 1 for the toolbar, 2 to 6 for rows two
    // to six.
    binding.btnAbout.setOnClickListener(SettingsClickListener(this, 0))
    binding.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 1))
    binding.btnLanguage.setOnClickListener(SettingsClickListener(this, 2))
    binding.btnPages.setOnClickListener(SettingsClickListener(this, 3))
    binding.btnPrivacy.setOnClickListener(SettingsClickListener(this, 4))
    binding.btnRate.setOnClickListener(SettingsClickListener(this, 5))
    binding.btnShareApp.setOnClickListener(SettingsClickListener(this, 6))
    val switchNotification: SwitchCompat = binding.switchNotification
    val context: Context = requireContext()
    // Mode 0 is Context.MODE_PRIVATE. A missing "notification_enabled" key reads as true, so the
    // switch starts on.
    switchNotification.setChecked(context.getSharedPreferences("iShortNewsPrefs", 0).getBoolean("notification_enabled", true))
    // Attached after setChecked so that restoring the stored value does not fire the listener.
    binding.switchNotification.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
    val switchTheme: SwitchCompat = binding.switchTheme
    val darkModeContext: Context = requireContext()
    // A missing "dark_mode" key reads as false, so the switch starts off; file and key names must
    // match wherever they are written.
    switchTheme.setChecked(darkModeContext.getSharedPreferences("iShortNewsPrefs", 0).getBoolean("dark_mode", false))
    // Attached after setChecked so that restoring the stored value does not fire the listener.
    binding.switchTheme.setOnCheckedChangeListener(SettingsCheckedListener(this, 1))
  }
}
