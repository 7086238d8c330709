/*
 * Two-argument function object, shared through its companion instance. It builds a new L3.o_2 from
 * any Number id converted to Long and a nullable previous L3.o_2, passing 0 as the third argument.
 */
package sync

import kotlin.jvm.internal.m

class SemaphoreSegmentFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : m(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val id = (p1 as Number).toLong()
        val prev = p2 as L3.o_2?
        L3.n_2.a
        return L3.o_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val instance = SemaphoreSegmentFactory(2, L3.n_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
