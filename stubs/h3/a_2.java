// Stand-in for the renamed kotlin.coroutines.intrinsics.CoroutineSingletons.
package h3;

public enum a_2 {
    COROUTINE_SUSPENDED
}
