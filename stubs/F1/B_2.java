// Stand-in for Crashlytics' DataTransport sender factory (renamed), as a type only.
package F1;

public class B_2 {
}
