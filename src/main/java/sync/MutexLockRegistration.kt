/*
 * Three-argument function object, shared through its companion instance. It passes L3.h_2.b to the
 * second argument's e when the third argument is non-null and receiver.holdsLock accepts it.
 * Otherwise it builds an L3.d node and loops with an atomic decrement, repeated while the old
 * count exceeds receiver.a. A positive old count completes the node with Unit at once; otherwise
 * receiver.a(node) is retried until it returns true.
 */
package sync

import kotlin.jvm.internal.m

class MutexLockRegistration(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : m(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val receiver = p1 as L3.g
        val select = p2 as K3.g
        if (p3 == null || !receiver.holdsLock(p3)) {
            val node = L3.d(receiver, select, p3)
            // take a free permit at once, otherwise queue the node and retry if queueing fails
            do {
                var permits: Int
                do {
                    permits = L3.l.g.getAndDecrement(receiver)
                } while (permits > receiver.a)
                if (permits > 0) {
                    node.e(Unit)
                    return Unit
                }
            } while (!receiver.a(node))
            return Unit
        }
        select.e(L3.h_2.b)
        return Unit
    }

    companion object {
        @JvmField
        val instance = MutexLockRegistration(3, L3.g::class.java, "onLockRegFunction", "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
