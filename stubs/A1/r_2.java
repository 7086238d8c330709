// Stand-in for firebase-common's UiExecutor (renamed): runs commands on the main thread.
package A1;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum r_2 implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
