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

public final class NewsItemBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final AppBarLayout appBar;
  public final RelativeLayout row1;
  public final RelativeLayout row2;
  public final RelativeLayout row3;
  public final RelativeLayout row4;
  public final RelativeLayout row5;
  public final RelativeLayout row6;
  public final MaterialSwitch notificationSwitch;
  public final MaterialSwitch darkModeSwitch;
  public final Toolbar toolbar;
  public final TextView versionText;

  public NewsItemBinding(RelativeLayout rootView, AppBarLayout appBar, RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5, RelativeLayout row6, MaterialSwitch notificationSwitch, MaterialSwitch darkModeSwitch, Toolbar toolbar, TextView versionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.notificationSwitch = notificationSwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NewsItemBinding bind(View rootView) {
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
    return new NewsItemBinding((RelativeLayout) rootView,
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
