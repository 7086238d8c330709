// View binding of res/layout/item_notification.xml, written by hand in the form View Binding generates.
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the root and the three views of one notification row; each field is final and set once in
 * the constructor.
 */
public final class NotificationItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView action;
  public final ImageView image;
  public final TextView title;

  public NotificationItemBinding(ConstraintLayout rootView, ImageView action, ImageView image, TextView title, int kind) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to ConstraintLayout, so a layout with any other root type throws
   * ClassCastException. cardImage and textContainer are looked up but not kept, and the three kept
   * views go to action, image and title in that order.
   */
  public static NotificationItemBinding bind(View rootView) {
    req(rootView, R.id.cardImage);
    req(rootView, R.id.textContainer);
    return new NotificationItemBinding((ConstraintLayout) rootView,
        req(rootView, R.id.btnClear),
        req(rootView, R.id.imageView),
        req(rootView, R.id.tvTitle),
        2);
  }
}
