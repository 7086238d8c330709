// Stand-in for Play Feature Delivery's split-install listener registry (renamed): its broadcast
// receiver is registered while listeners wait, or always once alwaysOn is set.
package splitinstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;

public class SplitInstallListenerRegistry {
    private static SplitInstallListenerRegistry instance;

    private final Context context;
    /**
     * Each broadcast is received and dropped in this stub, while the library's receiver passes
     * every split-install update on to the listeners waiting for it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private boolean registered;
    public boolean alwaysOn;
    public int listenerCount;

    private SplitInstallListenerRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SplitInstallListenerRegistry getInstance(Context context) {
        if (instance == null) instance = new SplitInstallListenerRegistry(context);
        return instance;
    }

    public void updateRegistration() {
        boolean wanted = alwaysOn || listenerCount > 0;
        if (wanted && !registered) {
            ContextCompat.registerReceiver(context, receiver,
                    new IntentFilter("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService"),
                    ContextCompat.RECEIVER_EXPORTED);
            registered = true;
        } else if (!wanted && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
