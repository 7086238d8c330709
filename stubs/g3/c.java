// Stand-in for the renamed kotlin.coroutines.Continuation: hands on to it.
package g3;

public interface c extends kotlin.coroutines.Continuation<Object> {
}
