/*
 * Builds the settings screen: a column of tappable rows, two switches backed by the
 * "notification_enabled" and "dark_mode" preferences, and an app version label. onCreateView
 * checks that every expected child view exists, though only twelve of them are kept in the
 * binding, and onDestroyView drops that binding. onViewCreated gives each row and the toolbar a
 * SettingsClickListener, restores both switch states from the "iShortNewsPrefs" shared
 * preferences, and only after setting each state attaches a SettingsCheckedListener to that
 * switch.
 */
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
import com.ralnevo.Shortsnews.R

public class SettingsFragment : BaseSettingsFragment() {
  private var _binding: FragmentSettingsBinding? = null

  public val binding: FragmentSettingsBinding
    get() = _binding!!

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.fragment_settings, container, false)
    // Binds the required child views; the id of the first missing one is reported below.
    var missingId = R.id.appBar
    // Lookups run in a fixed order and stop at the first null, so if both btnPush and iconRate
    // were missing the message would name only btnPush; the return inside the block leaves
    // onCreateView with the root.
    run {
      val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar) ?: return@run
      missingId = R.id.btnAbout
      val btnAbout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnAbout) ?: return@run
      missingId = R.id.btnLanguage
      val btnLanguage = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnLanguage) ?: return@run
      missingId = R.id.btnPages
      val btnPages = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnPages) ?: return@run
      missingId = R.id.btnPrivacy
      val btnPrivacy = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnPrivacy) ?: return@run
      missingId = R.id.btnPush
      // Views looked up without a val, such as this one, are only checked for presence: the layout
      // must still contain them or onCreateView throws, but nothing later can reach them through
      // the binding.
      ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnPush) ?: return@run
      missingId = R.id.btnRate
      val btnRate = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnRate) ?: return@run
      missingId = R.id.btnReview
      ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnReview) ?: return@run
      missingId = R.id.btnShareApp
      val btnShareApp = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnShareApp) ?: return@run
      missingId = R.id.btnTheme
      ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnTheme) ?: return@run
      missingId = R.id.iconMode
      ViewBindings.findChildViewById<ImageView>(view, R.id.iconMode) ?: return@run
      missingId = R.id.iconNotificationSetting
      ViewBindings.findChildViewById<ImageView>(view, R.id.iconNotificationSetting) ?: return@run
      missingId = R.id.iconPrivacy
      ViewBindings.findChildViewById<ImageView>(view, R.id.iconPrivacy) ?: return@run
      missingId = R.id.iconRate
      ViewBindings.findChildViewById<ImageView>(view, R.id.iconRate) ?: return@run
      missingId = R.id.iconRightArrow
      ViewBindings.findChildViewById<ImageView>(view, R.id.iconRightArrow) ?: return@run
      missingId = R.id.ivAbout
      ViewBindings.findChildViewById<ImageView>(view, R.id.ivAbout) ?: return@run
      missingId = R.id.ivFeedback
      ViewBindings.findChildViewById<ImageView>(view, R.id.ivFeedback) ?: return@run
      missingId = R.id.ivLanguage
      ViewBindings.findChildViewById<ImageView>(view, R.id.ivLanguage) ?: return@run
      missingId = R.id.ivShare
      ViewBindings.findChildViewById<ImageView>(view, R.id.ivShare) ?: return@run
      missingId = R.id.ivTerms
      ViewBindings.findChildViewById<ImageView>(view, R.id.ivTerms) ?: return@run
      missingId = R.id.switchNotification
      // The switches are found as MaterialSwitch and later read as SwitchCompat, which works
      // because MaterialSwitch extends SwitchCompat.
      val switchNotification = ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.switchNotification) ?: return@run
      missingId = R.id.switchTheme
      val switchTheme = ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.switchTheme) ?: return@run
      missingId = R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
      missingId = R.id.tvAppVersion
      val tvAppVersion = ViewBindings.findChildViewById<TextView>(view, R.id.tvAppVersion) ?: return@run
      val root = view as RelativeLayout
      // The argument order has to match the binding constructor's parameter order.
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
    _binding = null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, FallbackCallbacks(23))
    // getString passes the literal as a format argument to the app_version string resource, so the
    // label changes only when this literal is edited.
    binding.tvAppVersion.setText(getString(R.string.app_version, "1.0.2"))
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
    // A missing "notification_enabled" key reads as true, so the switch starts on.
    switchNotification.setChecked(context.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE).getBoolean("notification_enabled", true))
    // Attaching the listener after setChecked means restoring the saved value does not fire
    // SettingsCheckedListener; with the two steps swapped, the listener would run whenever the
    // saved value differs from the switch's initial state.
    binding.switchNotification.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
    val switchTheme: SwitchCompat = binding.switchTheme
    val darkModeContext: Context = requireContext()
    // A missing "dark_mode" key reads as false, so the theme switch starts off; both switches read
    // the same preferences file opened with MODE_PRIVATE, so only this app can access it.
    switchTheme.setChecked(darkModeContext.getSharedPreferences("iShortNewsPrefs", Context.MODE_PRIVATE).getBoolean("dark_mode", false))
    // The two switches get the same listener type, told apart only by this index, so 0 has to stay
    // with switchNotification and 1 with switchTheme.
    binding.switchTheme.setOnCheckedChangeListener(SettingsCheckedListener(this, 1))
  }
}
