/*
 * Adapts the platform animated-back callback to BackProgressCallback, wrapping each platform
 * BackEvent in a new BackEventCompat. Start, progress and cancel events pass through only while
 * the owning registrar still holds a callback, so events that arrive after unregister are dropped.
 * Invocation is forwarded unconditionally.
 */
package app.backanim;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final AnimatedBackCallbackRegistrar owner;
    public final BackProgressCallback listener;

    public BackCallbackAdapter(AnimatedBackCallbackRegistrar owner, BackProgressCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void onBackInvoked() {
        this.listener.onBackInvoked();
    }

    public final void onBackCancelled() {
        // owner.callback is set to null by unregister, so this check keeps late events away from a
        // listener that has been removed.
        if (this.owner.callback == null) {
            return;
        }
        this.listener.onBackCancelled();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.listener.onBackProgressed(new BackEventCompat(backEvent));
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback == null) {
            return;
        }
        this.listener.onBackStarted(new BackEventCompat(backEvent));
    }
}
