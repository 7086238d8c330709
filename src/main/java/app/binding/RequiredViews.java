package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The views lookup that the hand-written view bindings share: a missing view is an error. */
public final class RequiredViews {
  private RequiredViews() {
  }

  public static <T extends View> T req(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
