// Stand-in for Material's BottomSheetDialog edge-to-edge callback (renamed): keeps the status bar
// icons readable over the sheet's background once set on a window.
package C0;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class o_2 {
    private final View view;
    private final WindowInsetsCompat insets;
    private Window window;

    public o_2(View view, WindowInsetsCompat insets) {
        this.view = view;
        this.insets = insets;
    }

    /** setWindow: applies the light status bar look of the window's decor to the window. */
    public void e(Window window) {
        if (window == null || window == this.window) return;
        this.window = window;
        boolean light = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
