// Stand-in for Material's MaterialColors (renamed): hands on to it.
package H0;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class a_2 {
    private a_2() {}

    /** The color that the theme attribute resolves to for the view. */
    public static int c(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** The overlay color, at the given alpha, laid over the background color. */
    public static int e(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
