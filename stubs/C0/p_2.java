// Stand-in for Material's BottomSheetDialog (renamed), as the edge-to-edge insets listener sees it:
// h the current callback, a the behavior with its callbacks W, d the sheet view, window its window.
package C0;

import android.view.View;
import android.view.Window;
import java.util.ArrayList;
import java.util.List;

public class p_2 {
    public static class Behavior {
        public final List<o_2> W = new ArrayList<>();
    }

    public o_2 h;
    public final Behavior a = new Behavior();
    public View d;
    public Window window;
}
