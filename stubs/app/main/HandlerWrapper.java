// Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the served library): the
// main-thread dispatcher over a handler; hands on to the served Handler.asCoroutineDispatcher.
package app.main;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerWrapper {
    public final Handler handler;
    public final HandlerDispatcher dispatcher;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
