// Stand-in for Dagger's Provider under its renamed name.
package a3;

public interface c extends dagger.internal.Provider<Object> {
    @Override
    Object get();
}
