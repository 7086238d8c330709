// Stand-in for kotlinx-coroutines-android's HandlerContext (renamed): a dispatcher that posts to a
// Handler.
package D3;

import android.os.Handler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class d extends CoroutineDispatcher {
    private final Handler handler;

    public d(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
