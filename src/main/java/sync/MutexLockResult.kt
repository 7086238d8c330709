/*
 * Three-argument function object, shared through its companion instance. It returns the first
 * argument cast to L3.g, unless the third argument equals L3.h_2.b. In that case it throws
 * IllegalStateException naming the second argument.
 */
package sync

import kotlin.jvm.internal.m

class MutexLockResult(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : m(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val receiver = p1 as L3.g
        return if (p3 == L3.h_2.b) {
            error(("This mutex is already locked by the specified owner: ${p2}"))
        } else receiver
    }

    companion object {
        @JvmField
        val instance = MutexLockResult(3, L3.g::class.java, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0)
    }
}
