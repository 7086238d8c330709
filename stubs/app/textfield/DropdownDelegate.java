// Stand-in for Material's DropdownMenuEndIconDelegate (renamed): the arrow icon shows checked while
// the dropdown's popup is showing.
package app.textfield;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

public class DropdownDelegate {
    public final AutoCompleteTextView dropdownView;
    public final Checkable endIconView;
    public boolean popupShowing;

    public DropdownDelegate(AutoCompleteTextView dropdownView, Checkable endIconView) {
        this.dropdownView = dropdownView;
        this.endIconView = endIconView;
    }

    public void updateIcon(boolean isPopupShowing) {
        endIconView.setChecked(isPopupShowing);
    }
}
