// Stand-in for Crashlytics' BreadcrumbSource (renamed): takes the handler that breadcrumbs go to.
package E1;

public interface a_2 {
    void b(F1.p_2 handler);
}
