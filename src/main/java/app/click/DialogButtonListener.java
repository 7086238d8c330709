/*
 * On click, dismisses the dialog and then runs its confirm action for indices 0 and 1, or its
 * cancel action for any other index.
 */
package app.click;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;
    public final ExitConfirmDialog dialog;

    public DialogButtonListener(ExitConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // Dismissing first means each action runs with the dialog already closed.
                dialog.dismiss();
                dialog.onConfirm.invoke();
                return;
            }
            case 1: {
                dialog.dismiss();
                dialog.onConfirm.invoke();
                return;
            }
            default: {
                dialog.dismiss();
                dialog.onCancel.invoke();
                return;
            }
        }
    }
}
