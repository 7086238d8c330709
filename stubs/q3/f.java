// Stand-in for the renamed kotlin.jvm.functions.Function3: hands on to it.
package q3;

public interface f<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
