/*
 * Registers at most one back callback with the view's OnBackInvokedDispatcher and keeps it in
 * callback so that unregister can remove it later. The base class builds a callback that only
 * forwards invocation; subclasses override createCallback to supply richer callbacks.
 */
package app.backanim;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(final BackProgressCallback callback) {
        return callback::onBackInvoked;
    }

    @DoNotInline
    public void register(@NonNull BackProgressCallback callback, @NonNull View view, boolean isRoot) {
        // A second register while a callback is held does nothing, even when it passes a different
        // listener or view.
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }

        // isRoot picks overlay priority, which the platform dispatches before default-priority
        // callbacks. The field is assigned before the dispatcher receives it.
        dispatcher.registerOnBackInvokedCallback(isRoot ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.callback = createCallback(callback));
    }

    @DoNotInline
    public void unregister(@NonNull View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // When no dispatcher is found, the stored callback is kept, so a later register still
        // returns early.
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
}
