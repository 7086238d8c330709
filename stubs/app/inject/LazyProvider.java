// Stand-in for firebase's inject Provider (renamed): hands on to the served Provider.
package app.inject;

import com.google.firebase.inject.Provider;

public interface LazyProvider extends Provider<Object> {
}
