/*
 * A Runnable that dismisses the given dialog when run, but only while the dialog is still showing.
 */
package app.feed3;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissRunnable implements Runnable {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissRunnable(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Every mode takes the same path: a dialog that is no longer showing is left alone.
        switch (mode) {
            default: {
                if (dialog.isShowing()) break;
                return;
            }
            case 1: {
                if (dialog.isShowing()) break;
                return;
            }
        }
        this.dialog.dismiss();
    }
}
