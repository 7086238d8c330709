// View binding of two layouts under one obfuscated name, told apart by the last constructor argument:
// kind 1 = res/layout/fragment_page_detail.xml (b root, c_3 app bar, d toolbar, e content text),
// kind 2 = res/layout/item_language.xml (b root, c_3 flag, d check icon, e name). Written by hand.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnevo.Shortsnews.R;

import static app.binding.RequiredViews.req;

public final class lf implements ViewBinding {
  public final int a;
  public final ViewGroup b;
  public final View c_3;
  public final View d;
  public final View e;

  public lf(RelativeLayout root, AppBarLayout appBar, Toolbar toolbar, TextView contentText, int kind) {
    this(kind, root, appBar, toolbar, contentText);
  }

  public lf(ConstraintLayout root, ImageView flagImage, ImageView checkIcon, TextView nameText, int kind) {
    this(kind, root, flagImage, checkIcon, nameText);
  }

  private lf(int kind, ViewGroup root, View c, View d, View e) {
    this.a = kind;
    this.b = root;
    this.c_3 = c;
    this.d = d;
    this.e = e;
  }

  @Override
  public ViewGroup getRoot() {
    return b;
  }

  /** Binds either layout, told apart by its root. */
  public static lf bind(View rootView) {
    if (rootView instanceof RelativeLayout) {
      AppBarLayout appBar = req(rootView, R.id.appBar);
      req(rootView, R.id.progressBar);
      Toolbar toolbar = req(rootView, R.id.toolbar);
      TextView contentText = req(rootView, R.id.tvContent);
      return new lf((RelativeLayout) rootView, appBar, toolbar, contentText, 1);
    }
    ImageView flagImage = req(rootView, R.id.iconPhoto);
    ImageView checkIcon = req(rootView, R.id.selectedIcon);
    TextView nameText = req(rootView, R.id.tvLanguage);
    return new lf((ConstraintLayout) rootView, flagImage, checkIcon, nameText, 2);
  }
}
