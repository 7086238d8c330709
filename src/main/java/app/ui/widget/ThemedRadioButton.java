/*
 * A radio button that can tint its button from theme colors instead of an explicit tint. When
 * enabled, a four-color ColorStateList is built once from the colorControlActivated,
 * colorOnSurface and colorSurface attributes, cached in tintList and applied through
 * CompoundButtonCompat, while disabling clears the tint. On attach, the theme tint is reapplied
 * only when the flag is on and no button tint is set.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import com.ralnevo.Shortsnews.R;

public final class ThemedRadioButton extends AppCompatRadioButton {
  // Enabled/checked combinations, in the same order as the tint colors.
  public static final int[][] STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  /**
   * Defaults to false, so the button gets no theme tint until setUseMaterialThemeColors(true) is
   * called.
   */
  public boolean useMaterialThemeColors;

  public ThemedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ColorStateList tintList;

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and reused on every later call.
    if (tintList == null) {
      int colorControlActivated = H0.a_2.c(this, R.attr.colorControlActivated);
      int colorOnSurface = H0.a_2.c(this, R.attr.colorOnSurface);
      int colorSurface = H0.a_2.c(this, R.attr.colorSurface);

      // Each colors[i] pairs with STATES[i]: enabled checked, enabled unchecked, disabled checked
      // and disabled unchecked. The last two get the same value, so a disabled button looks the
      // same whether checked or not.
      int[] colors = new int[4];
      colors[0] = H0.a_2.e(1.0f, colorSurface, colorControlActivated);
      colors[1] = H0.a_2.e(0.54f, colorSurface, colorOnSurface);
      colors[2] = H0.a_2.e(0.38f, colorSurface, colorOnSurface);
      colors[3] = H0.a_2.e(0.38f, colorSurface, colorOnSurface);

      tintList = new ColorStateList(STATES, colors);
    }
    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors) {
      // A tint already set elsewhere is left in place; only a missing tint is replaced.
      if (CompoundButtonCompat.getButtonTintList(this) == null) {
        setUseMaterialThemeColors(true);
      }
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clears the tint but keeps the cached list for a later re-enable.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
