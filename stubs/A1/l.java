// Stand-in for firebase-common's DelegatingScheduledFuture (renamed): hands on to the served
// AbstractResolvableFuture, with set and setException open to its completer.
package A1;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class l<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
