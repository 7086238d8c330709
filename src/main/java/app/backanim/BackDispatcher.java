/*
 * Bundles a listener and a view with a registrar chosen by SDK level: the animated registrar on 34
 * and up, the plain one on 33, and null below 33.
 */
package app.backanim;

import android.os.Build;
import android.view.View;

public final class BackDispatcher {
    public final BackCallbackRegistrar registrar;
    public final BackProgressCallback listener;
    public final View view;

    public BackDispatcher(BackProgressCallback listener, View view) {
        this.registrar = Build.VERSION.SDK_INT >= 34
                ? new AnimatedBackCallbackRegistrar()
                : Build.VERSION.SDK_INT >= 33 ? new BackCallbackRegistrar() : null;
        this.listener = listener;
        this.view = view;
    }
}
