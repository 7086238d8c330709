// Stand-in for firebase's Deferred.DeferredHandler (renamed).
package Z1;

import com.google.firebase.inject.Provider;

public interface a_2 {
    void c(Provider<Object> provider);
}
