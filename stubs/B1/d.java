// Stand-in for Crashlytics' CurrentTimeProvider (renamed).
package B1;

public interface d {
    long a();
}
