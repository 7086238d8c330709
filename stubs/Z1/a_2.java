// Stand-in for firebase's Deferred.DeferredHandler (renamed).
package Z1;

public interface a_2 {
    void c(b_2 provider);
}
