// Stand-in for firebase-sessions' session data serializer holder (renamed): a gives the default
// value that replaces corrupt data.
package j2;

public class L_2 {
    public interface Defaults {
        Object a(Object previous);
    }

    public final Defaults a;

    public L_2(Defaults defaults) {
        this.a = defaults;
    }
}
