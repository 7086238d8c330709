// Stand-in for Dagger's DoubleCheck (renamed): a() is DoubleCheck.provider, a provider that builds
// its object once.
package a3;

import dagger.internal.DoubleCheck;

public final class a_2 {
    private a_2() {}

    public static c a(c provider) {
        dagger.internal.Provider<Object> once = DoubleCheck.provider(provider);
        return once::get;
    }
}
