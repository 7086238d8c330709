// Stand-in for firebase-components' ComponentFactory (renamed).
package z1;

public interface c {
    Object a(L1.c container);
}
