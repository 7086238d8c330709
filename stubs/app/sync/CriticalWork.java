// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed).
package app.sync;

public interface CriticalWork {
    Object execute();
}
