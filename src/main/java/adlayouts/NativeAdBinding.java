// View binding of res/layout/item_native_ad.xml, written by hand in the form View Binding generates.
package adlayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.ads.NativeAdLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

/**
 * Holds the item_native_ad root frame together with its two required children, the ad container
 * and the NativeAdLayout.
 */
public final class NativeAdBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout adContainer;
  public final NativeAdLayout metaAdLayout;

  public NativeAdBinding(FrameLayout rootView, FrameLayout adContainer, NativeAdLayout metaAdLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.metaAdLayout = metaAdLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params and the caller adds
   * the root itself.
   */
  public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_native_ad, parent, false));
  }

  /**
   * The root must be a FrameLayout, or the cast throws. The adContainer field is bound from the
   * adFrame id, and req throws NullPointerException naming any missing id.
   */
  public static NativeAdBinding bind(View rootView) {
    return new NativeAdBinding((FrameLayout) rootView,
        req(rootView, R.id.adFrame),
        req(rootView, R.id.metaAdLayout));
  }
}
