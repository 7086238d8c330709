// View binding of res/layout/fragment_settings.xml, written by hand in the form View Binding generates.
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the settings screen's rows, switches, toolbar and version text, each looked up once by
 * bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot as the binding's root view.
   */
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final RelativeLayout btnAbout;
  public final RelativeLayout btnLanguage;
  public final RelativeLayout btnPages;
  public final RelativeLayout btnPrivacy;
  public final RelativeLayout btnRate;
  public final RelativeLayout btnShareApp;
  /**
   * Only the two switch views are kept here. Their checked state is not read or set in this class.
   */
  public final MaterialSwitch switchNotification;
  public final MaterialSwitch switchTheme;
  public final Toolbar toolbar;
  /**
   * Holds the view only. Nothing here fills in the version text.
   */
  public final TextView tvAppVersion;

  public FragmentSettingsBinding(RelativeLayout rootView, AppBarLayout appBar, RelativeLayout btnAbout, RelativeLayout btnLanguage, RelativeLayout btnPages, RelativeLayout btnPrivacy, RelativeLayout btnRate, RelativeLayout btnShareApp, MaterialSwitch switchNotification, MaterialSwitch switchTheme, Toolbar toolbar, TextView tvAppVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAbout = btnAbout;
    this.btnLanguage = btnLanguage;
    this.btnPages = btnPages;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShareApp = btnShareApp;
    this.switchNotification = switchNotification;
    this.switchTheme = switchTheme;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an inflated view. Thirteen ids are passed to req first and their results are dropped,
   * so the binding exposes only the twelve views its constructor takes.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    // These lookups run before the stored ones, in this order. Their views are not kept, so code
    // that needs one must look it up again.
    req(rootView, R.id.btnPush);
    req(rootView, R.id.btnReview);
    req(rootView, R.id.btnTheme);
    req(rootView, R.id.iconMode);
    req(rootView, R.id.iconNotificationSetting);
    req(rootView, R.id.iconPrivacy);
    req(rootView, R.id.iconRate);
    req(rootView, R.id.iconRightArrow);
    req(rootView, R.id.ivAbout);
    req(rootView, R.id.ivFeedback);
    req(rootView, R.id.ivLanguage);
    req(rootView, R.id.ivShare);
    req(rootView, R.id.ivTerms);
    // The root cast throws ClassCastException unless the layout's root is a RelativeLayout. The
    // eleven child ids then follow in constructor order.
    return new FragmentSettingsBinding((RelativeLayout) rootView,
        req(rootView, R.id.appBar),
        req(rootView, R.id.btnAbout),
        req(rootView, R.id.btnLanguage),
        req(rootView, R.id.btnPages),
        req(rootView, R.id.btnPrivacy),
        req(rootView, R.id.btnRate),
        req(rootView, R.id.btnShareApp),
        req(rootView, R.id.switchNotification),
        req(rootView, R.id.switchTheme),
        req(rootView, R.id.toolbar),
        req(rootView, R.id.tvAppVersion));
  }
}
