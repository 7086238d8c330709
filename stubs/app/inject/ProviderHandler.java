// Stand-in for firebase's Deferred.DeferredHandler (renamed).
package app.inject;

import com.google.firebase.inject.Provider;

public interface ProviderHandler {
    void onProviderReady(Provider<Object> provider);
}
