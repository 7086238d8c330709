// Stand-in for firebase's inject Provider (renamed): hands on to the served Provider.
package Z1;

import com.google.firebase.inject.Provider;

public interface b_2 extends Provider<Object> {
}
