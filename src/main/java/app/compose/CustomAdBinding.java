// View binding of two layouts under one name: res/layout/item_custom_ad.xml (the feed's custom ad row,
// through inflate) and, with kind 7, res/layout/item_page.xml (PagesAdapter's row). Written by hand in the
// form View Binding generates. The views of the other layout stay null. Serializers also builds it from a
// row mapper and a kind; such a binding holds no views. With kind 13 it is the picture callback of the feed's
// detail dialog.
package app.compose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import app.dialog.ContentDialog;
import app.room.tracker.IdMapper;
import app.room.tracker.AllNotificationsQuery;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

public final class CustomAdBinding implements ViewBinding, x2.f {
  private final ViewGroup rootView;
  public final ImageView adImage;
  public final TextView title;
  private Fragment fragment;

  public CustomAdBinding(FrameLayout rootView, ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.title = null;
  }

  public CustomAdBinding(int kind, CardView rootView, TextView title) {
    this.rootView = rootView;
    this.adImage = null;
    this.title = title;
  }

  public CustomAdBinding(AllNotificationsQuery mapper, int kind) {
    this.rootView = null;
    this.adImage = null;
    this.title = null;
  }

  public CustomAdBinding(IdMapper mapper, int kind) {
    this.rootView = null;
    this.adImage = null;
    this.title = null;
  }

  /** Kind 13: shows the detail view in a dialog of the fragment once its picture is in or has failed. */
  public CustomAdBinding(int kind, Fragment fragment, View detailView) {
    this.rootView = (ViewGroup) detailView;
    this.adImage = null;
    this.title = null;
    this.fragment = fragment;
  }

  @Override
  public void onSuccess() {
    showDetail();
  }

  @Override
  public void a() {
    showDetail();
  }

  private void showDetail() {
    ContentDialog dialog = new ContentDialog(fragment.requireContext());
    dialog.setContentView(rootView);
    dialog.show();
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static CustomAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_custom_ad, parent, false));
  }

  /** Binds either layout, told apart by its root. */
  public static CustomAdBinding bind(View rootView) {
    if (rootView instanceof CardView) {
      req(rootView, R.id.iconRightArrow);
      TextView title = req(rootView, R.id.tvPageTitle);
      return new CustomAdBinding(7, (CardView) rootView, title);
    }
    ImageView adImage = req(rootView, R.id.adImage);
    return new CustomAdBinding((FrameLayout) rootView, adImage);
  }
}
