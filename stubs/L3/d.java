// Stand-in for kotlinx-coroutines' MutexImpl.SelectInstanceWithOwner (renamed): a lock request of
// a select clause on behalf of an owner.
package L3;

public class d {
    final g mutex;
    final K3.g select;
    final Object owner;

    public d(g mutex, K3.g select, Object owner) {
        this.mutex = mutex;
        this.select = select;
        this.owner = owner;
    }

    /** The lock is taken: the owner is recorded, then the select clause gets the result. */
    public void e(Object result) {
        mutex.owner = owner;
        select.e(result);
    }
}
