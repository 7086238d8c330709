// View binding of res/layout/fragment_language.xml, written by hand in the form View Binding generates.
package languagebinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the language screen's RelativeLayout root with its header view and title, language list,
 * progress bar, footer and continue button.
 */
public final class LanguageFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final Button btnContinue;
  public final LinearLayout footerLayout;
  public final TextView headerTitle;
  public final LinearLayout headerView;
  public final ProgressBar progressBar;
  public final RecyclerView rvLanguages;

  /**
   * Parameters follow the alphabetical order of their ids, matching the order bind passes them in.
   */
  public LanguageFragmentBinding(RelativeLayout rootView, Button btnContinue, LinearLayout footerLayout, TextView headerTitle, LinearLayout headerView, ProgressBar progressBar, RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.footerLayout = footerLayout;
    this.headerTitle = headerTitle;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.rvLanguages = rvLanguages;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to RelativeLayout, then resolves views by id; each req result takes the type of
   * the parameter it fills.
   */
  public static LanguageFragmentBinding bind(View rootView) {
    // iconGlobe, imgLanguage and tvSelectLanguage pass through req first, yet no field holds them,
    // so code that needs them must find them itself.
    req(rootView, R.id.iconGlobe);
    req(rootView, R.id.imgLanguage);
    req(rootView, R.id.tvSelectLanguage);
    return new LanguageFragmentBinding((RelativeLayout) rootView,
        req(rootView, R.id.btnContinue),
        req(rootView, R.id.footerLayout),
        req(rootView, R.id.headerTitle),
        req(rootView, R.id.headerView),
        req(rootView, R.id.progressBar),
        req(rootView, R.id.rvLanguages));
  }
}
