// Stand-in for the renamed kotlin.jvm.functions.Function0: hands on to it.
package q3;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
