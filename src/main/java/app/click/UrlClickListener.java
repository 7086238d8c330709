/*
 * One listener class serves two buttons of the fragment, chosen by the kind passed at
 * construction. The URL is read through getActionUrl when the click happens, not when the listener
 * is built.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kind 0 opens the fragment's url in a VIEW intent. Any other kind only dismisses the fragment.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoDialogFragment fragment;

    public UrlClickListener(InfoDialogFragment infoDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = infoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // If no installed app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException. This branch leaves the fragment open.
                Uri uri = Uri.parse(fragment.getActionUrl());
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
