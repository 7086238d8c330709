// Stand-in for firebase-sessions' SessionData (renamed): the session details and two optional
// parts.
package j2;

public class K_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public K_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
