// Stand-in for a kotlin-stdlib indexed function holder (renamed): a(i) gives the value at i.
package z3;

public interface i_2 {
    Object a(int index);
}
