// Stand-in for the renamed kotlin.jvm.functions.Function2: hands on to it.
package q3;

public interface e<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
