// Stand-in for firebase's Deferred.DeferredHandler (renamed).
package app.inject;

public interface ProviderHandler {
    void onProviderReady(LazyProvider provider);
}
