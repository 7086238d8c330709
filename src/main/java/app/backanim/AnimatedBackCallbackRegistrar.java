/*
 * Overrides callback creation so the registered callback is a BackCallbackAdapter, which forwards
 * start, progress and cancel events as well as invocation.
 */
package app.backanim;

import android.window.OnBackInvokedCallback;

public final class AnimatedBackCallbackRegistrar extends BackCallbackRegistrar {
    @Override
    public final OnBackInvokedCallback createCallback(BackProgressCallback backProgressCallback) {
        return new BackCallbackAdapter(this, backProgressCallback);
    }
}
