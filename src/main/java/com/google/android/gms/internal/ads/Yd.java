// View binding of two layouts under one obfuscated name, told apart by the last constructor argument:
// kind 1 = res/layout/activity_main.xml (b root, c banner container, d nav host, e lottie),
// kind 2 = res/layout/item_bookmark.xml (b root, c remove icon, d image, e title). Written by hand.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

public final class Yd implements ViewBinding {
  public final int a;
  public final ConstraintLayout b;
  public final View c;
  public final View d;
  public final View e;

  public Yd(ConstraintLayout root, FrameLayout bannerContainer, FragmentContainerView navHost, LottieAnimationView lottie, int kind) {
    this(kind, root, bannerContainer, navHost, lottie);
  }

  public Yd(ConstraintLayout root, ImageView removeIcon, ImageView image, TextView title, int kind) {
    this(kind, root, removeIcon, image, title);
  }

  private Yd(int kind, ConstraintLayout root, View c, View d, View e) {
    this.a = kind;
    this.b = root;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  public ConstraintLayout getRoot() {
    return b;
  }

  /** Binds either layout: the activity's has the navigation host. */
  public static Yd bind(View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;
    if (rootView.findViewById(R.id.nav_host_fragment_content_main) != null) {
      FrameLayout bannerContainer = req(rootView, R.id.bannerContainer);
      FragmentContainerView navHost = req(rootView, R.id.nav_host_fragment_content_main);
      LottieAnimationView lottie = req(rootView, R.id.lottieAnimationView);
      return new Yd(root, bannerContainer, navHost, lottie, 1);
    }
    ImageView removeIcon = req(rootView, R.id.btnClear);
    req(rootView, R.id.cardImage);
    ImageView image = req(rootView, R.id.imageView);
    req(rootView, R.id.textContainer);
    TextView title = req(rootView, R.id.tvTitle);
    return new Yd(root, removeIcon, image, title, 2);
  }
}
