// Stand-in for firebase-common's scheduled future completer (renamed): b is the future it completes.
package A1;

public class j {
    public final l<?> b;

    public j(l<?> future) {
        this.b = future;
    }
}
