// Stand-in for Material's password-toggle end icon delegate (renamed): the icon shows checked while
// the text is visible.
package app.textfield;

import android.widget.Checkable;

public class IconToggleDelegate {
    public final Checkable endIconView;

    public IconToggleDelegate(Checkable endIconView) {
        this.endIconView = endIconView;
    }

    public void updateIcon(boolean checked) {
        endIconView.setChecked(checked);
    }
}
