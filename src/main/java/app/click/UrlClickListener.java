package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kind 0 opens the holder's url in a VIEW intent. Any other kind only dismisses the fragment.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoDialogFragment linkHolder;

    public UrlClickListener(InfoDialogFragment infoDialogFragment, int kind) {
        this.kind = kind;
        this.linkHolder = infoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InfoDialogFragment holder = this.linkHolder;
                Uri uri = Uri.parse(holder.getActionUrl());
                // startActivity throws if no installed app handles VIEW for this uri.
                holder.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default:
                this.linkHolder.dismiss();
                return;
        }
    }
}
