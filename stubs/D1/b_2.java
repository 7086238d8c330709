// Stand-in for Crashlytics' BreadcrumbHandler marker (renamed), as a type only.
package D1;

public interface b_2 {
}
