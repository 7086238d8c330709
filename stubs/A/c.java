// Stand-in for Crashlytics' startup continuation (renamed): holds the controller.
package A;

public class c {
    public final F1.m c_3;

    public c(F1.m controller) {
        this.c_3 = controller;
    }
}
